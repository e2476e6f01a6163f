/*
 * Builds the genres grid. A deferred MediaStore query runs on an io thread; off the all-songs page
 * it is zipped with SongsFragment.loadSongs and filtered by genresOf. showGenres applies the
 * result on the main thread. It either shows the empty view or adds ad rows to a copy of the list
 * and hands that copy to the adapter. A span lookup makes the ad rows full width, and the one
 * subscription lives from onCreateView to onDestroyView.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Genres;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import app.genres.ui.GenresAdapter;
import app.songs.GenreListOnSubscribe;
import app.utils.MediaUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The genres page of MainFragment, through GenresAdapter with the page's action as its source tag:
 * every genre of the library, or on a favourites / recently played / recently added page the genres
 * of that page's songs. When ads show, an ad slot (type 2) goes in at rows 1, 11, 21... as the
 * presenters of the other pages put them.
 */
public class GenresFragment extends Fragment {
    public View emptyView;
    public FastScrollRecyclerView recyclerView;
    public GenresAdapter adapter;
    public Subscription subscription;

    public static GenresFragment newInstance(String action) {
        GenresFragment fragment = new GenresFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library_list, container, false);
        emptyView = rootView.findViewById(R.id.view_empty);
        ((TextView) emptyView).setText(R.string.library_no_genres);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        String action = getArguments().getString("action");
        adapter = new GenresAdapter(getActivity(), action);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two columns, a row of view type 2 takes both spans, the full width, and
                // every other row takes one. Genres therefore pair up between ads.
                return adapter.getItemViewType(position) == 2 ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        final Context context = getActivity().getApplicationContext();
        // defer delays the query until subscription, so it runs on the io thread chosen below
        // rather than on the main thread during onCreateView.
        Observable<List<Genres>> genres = Observable.defer(() -> Observable.<List<Genres>>create(new GenreListOnSubscribe(
                context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"},
                        null, null, MediaStore.Audio.Genres.DEFAULT_SORT_ORDER))));
        if (!"navigate_all_song".equals(action)) {
            // zip combines the genre list with the song list for the same action, so genresOf sees
            // both together off the main thread.
            genres = Observable.zip(genres, SongsFragment.loadSongs(context, action), (list, songs) -> genresOf(context, list, songs));
        }
        subscription = genres.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGenres);
        return rootView;
    }

    public void showGenres(List<Genres> genres) {
        if (genres.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the list's space in the layout while the empty text
            // shows.
            recyclerView.setVisibility(View.INVISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The ads go into a copy, so the list that was passed in holds only genres.
        List<Genres> data = new ArrayList<>(genres);
        if (MediaUtils.shouldShowAds(getActivity())) {
            // The bound is the original size. With 25 genres, i takes 1, 11 and 21, and each
            // insertion shifts later rows, so the ads end up at positions 1, 11 and 21 of the 28
            // rows. One genre gets no ad; two genres get one ad at position 1.
            for (int i = 1; i < genres.size(); i += 10) {
                data.add(i, new Genres(0, "", 2));
            }
        }
        adapter.setGenres(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }

    /**
     * The genres that hold at least one of these songs.
     */
    public static List<Genres> genresOf(Context context, List<Genres> genres, List<Song> songs) {
        // Song ids go into a set so each member can be checked in constant time. An empty song
        // list makes the result empty.
        Set<Long> songIds = new HashSet<>();
        for (Song song : songs) {
            songIds.add(song.id);
        }
        List<Genres> result = new ArrayList<>();
        for (Genres genre : genres) {
            // Each genre needs one query over its members. The scan stops at the first member that
            // is among the songs, and a genre whose cursor is null is left out. The result keeps
            // the genres' original order.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Genres.Members.getContentUri("external", genre.id),
                    new String[]{MediaStore.Audio.Genres.Members.AUDIO_ID}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (songIds.contains(cursor.getLong(0))) {
                        result.add(genre);
                        break;
                    }
                }
                // The cursor is closed after the scan, whether the loop ended by break or by
                // running out of rows.
                cursor.close();
            }
        }
        return result;
    }
}
