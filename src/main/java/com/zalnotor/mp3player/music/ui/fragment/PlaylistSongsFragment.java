/*
 * Lists the songs of one MediaStore playlist, with the playlist's name in the toolbar. newInstance
 * packs the playlist id and name into the arguments that onCreateView reads back, so the fragment
 * must be made through it. loadSongs queries the playlist's member rows on an io thread and builds
 * one Song per row; showSongs shows them on the main thread. onDestroyView ends the subscription
 * so a late result is dropped.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.genres.ui.SongAdapter;
import app.mvp.contract.PlaylistSongsView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The songs of one playlist, in the playlist's order; a tap plays the playlist from that song.
 */
public class PlaylistSongsFragment extends Fragment implements PlaylistSongsView {
    public RecyclerView recyclerView;
    public View emptyView;
    public SongAdapter adapter;
    public Subscription subscription;

    /**
     * The keys "playlist_id" and "playlist_name" must match the getArguments reads in
     * onCreateView; arguments are kept when the system recreates the fragment.
     */
    public static PlaylistSongsFragment newInstance(long playlistId, String playlistName) {
        PlaylistSongsFragment fragment = new PlaylistSongsFragment();
        Bundle args = new Bundle();
        args.putLong("playlist_id", playlistId);
        args.putString("playlist_name", playlistName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // Home goes back to the playlists.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(getArguments().getString("playlist_name"));

        // Read once and passed to both the adapter and loadSongs, so both work on the same
        // playlist.
        long playlistId = getArguments().getLong("playlist_id");
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyView = rootView.findViewById(R.id.view_empty);
        ((TextView) emptyView).setText(R.string.library_no_songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the real playlist id, where the other song pages pass -1.
        adapter = new SongAdapter(activity, playlistId);
        recyclerView.setAdapter(adapter);

        subscription = loadSongs(activity.getApplicationContext(), playlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSongs);
        return rootView;
    }

    public void showSongs(List<Song> songs) {
        emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setSongs(songs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }

    /**
     * The playlist's songs in play order; read on subscription.
     */
    public static Observable<List<Song>> loadSongs(Context context, long playlistId) {
        return Observable.defer(() -> {
            List<Song> songs = new ArrayList<>();
            // Member rows of the playlist sorted by PLAY_ORDER. The column names are literal
            // strings, and their order fixes the indexes read below: 0 audio_id, 1 title, 2
            // artist, 3 album, 4 duration, 5 track, 6 artist_id, 7 album_id, 8 _data.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                    new String[]{"audio_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id", "_data"},
                    null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // audio_id (index 0) is the song's own id, not the member row's. track % 1000
                    // drops the disc number MediaStore folds into the thousands, so 2005 (disc 2,
                    // track 5) becomes 5.
                    songs.add(new Song(cursor.getLong(0), cursor.getLong(7), cursor.getLong(6), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getInt(4), cursor.getInt(5) % 1000, cursor.getString(8), 1));
                }
                // A null cursor skips the loop and emits an empty list, which shows the empty
                // view.
                cursor.close();
            }
            return Observable.just(songs);
        });
    }
}
