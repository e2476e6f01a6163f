/*
 * Shows a song list chosen by the "action" argument. For "navigate_all_song" it loads through
 * SongsPresenterImpl, built on the app component's music repository and attached to this fragment
 * as its SongsView; every other action goes through the static loadSongs on an io thread into
 * showSongs. onDestroyView ends whichever of the two loads was started.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.data.PreferenceHelper;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import app.genres.ui.SongAdapter;
import app.music.player.core.loader.SongLoader;
import app.mvp.contract.SongsView;
import app.mvp.presenter.SongsPresenterImpl;
import app.mvp.repository.SongsRepository;
import app.player.music.core.favorites.FavouriteManager;
import app.songs.RecentSongsOnSubscribe;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The songs page of MainFragment: the whole library through SongsPresenterImpl, or the songs of a
 * favourites / recently played / recently added page. A tap plays the list from that song.
 */
public class SongsFragment extends Fragment implements SongsView {
    /** How many of the most recently played songs the recently played page shows. */
    public static final int RECENT_LIMIT = 100;

    public View emptyView;
    public FastScrollRecyclerView recyclerView;
    public SongAdapter adapter;
    public SongsPresenterImpl presenter;
    /**
     * Only set for actions other than "navigate_all_song" and null otherwise, hence the null check
     * in onDestroyView.
     */
    public Subscription subscription;

    /**
     * Stores the action in the arguments that onCreateView reads, so the fragment must be made
     * here.
     */
    public static SongsFragment newInstance(String action) {
        SongsFragment fragment = new SongsFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library_list, container, false);
        emptyView = rootView.findViewById(R.id.view_empty);
        ((TextView) emptyView).setText(R.string.library_no_songs);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SongAdapter(getActivity(), -1);
        recyclerView.setAdapter(adapter);

        presenter = new SongsPresenterImpl(new SongsRepository(((ListenerApp) getActivity().getApplication()).getComponent().getMusicRepository()));
        // Attached before any load is asked for, so the presenter has a view to report to.
        presenter.attachView(this);
        String action = getArguments().getString("action");
        // The constant is compared first, so a missing (null) action falls to loadSongs instead of
        // throwing.
        if ("navigate_all_song".equals(action)) {
            presenter.loadSongs(MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        } else {
            subscription = loadSongs(getActivity().getApplicationContext(), action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showSongs);
        }
        return rootView;
    }

    public void showSongs(List<Song> songs) {
        if (songs.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's space in the layout; the adapter is left unchanged, so
            // earlier songs stay in it, hidden under the message.
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setSongs(songs);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called on both paths, including when the presenter never loaded anything.
        presenter.unsubscribe();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The songs of a favourites (newest first), recently played (latest first) or recently added
     * page; read on subscription.
     */
    public static Observable<List<Song>> loadSongs(Context context, String action) {
        // The branch is picked when loadSongs is called; the id reads inside defer run at
        // subscription, on the io thread.
        if ("navigate_playlist_favourate".equals(action)) {
            return Observable.defer(() -> SongLoader.songsWithIds(context, FavouriteManager.getInstance(context).getFavoriteIds()));
        } else if ("navigate_playlist_recentplay".equals(action)) {
            return Observable.defer(() -> SongLoader.songsWithIds(context, PreferenceHelper.getInstance(context).getRecentIds(RECENT_LIMIT)));
        }
        // Any action besides the two above, including "navigate_all_song" or null, gets the list
        // that RecentSongsOnSubscribe produces.
        return Observable.create(new RecentSongsOnSubscribe(context));
    }
}
