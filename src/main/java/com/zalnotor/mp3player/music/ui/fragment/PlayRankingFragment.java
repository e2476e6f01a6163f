/*
 * Lists up to RANKING_LIMIT of the most played songs under a toolbar whose home button shows the
 * menu icon. onCreateView builds the list and subscribes to loadSongs, which reads play counts
 * from PreferenceHelper and the songs from SongLoader on an io thread, then hands the list to
 * showSongs on the main thread. onDestroyView ends that subscription, so a result that arrives
 * after the view is gone never reaches it.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.zalnotor.mp3player.music.data.PreferenceHelper;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.genres.ui.SongAdapter;
import app.music.player.core.loader.SongLoader;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The songs played most, the most played first; a tap plays the ranking from that song.
 */
public class PlayRankingFragment extends Fragment {
    /** How many of the most played songs the page shows. */
    public static final int RANKING_LIMIT = 100;

    public RecyclerView recyclerView;
    public View emptyView;
    public SongAdapter adapter;
    /**
     * Set in every onCreateView, which runs before the matching onDestroyView, so unsubscribe
     * never sees null here.
     */
    public Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // MainActivity opens the drawer from home on this page.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_main_menu);
        activity.getSupportActionBar().setTitle(R.string.play_ranking_title);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyView = rootView.findViewById(R.id.view_empty);
        ((TextView) emptyView).setText(R.string.play_ranking_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The shared playlist layout is reused; its empty view is cast to TextView just below so
        // its text can be swapped for the ranking's own message.
        adapter = new SongAdapter(activity, -1);
        recyclerView.setAdapter(adapter);

        subscription = loadSongs(activity.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSongs);
        return rootView;
    }

    public void showSongs(List<Song> songs) {
        // With no played songs the list is empty and the message shows; any song hides it.
        emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setSongs(songs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends a load still in flight so showSongs can't touch the views of a destroyed layout.
        subscription.unsubscribe();
    }

    /**
     * The most played songs in ranking order; read on subscription.
     */
    public static Observable<List<Song>> loadSongs(Context context) {
        // defer postpones reading the ids until subscription, so with subscribeOn(io) both the
        // preference read and the song query run off the main thread, and each new subscription
        // reads fresh counts.
        return Observable.defer(() -> SongLoader.songsWithIds(context, PreferenceHelper.getInstance(context).getTopPlayedIds(RANKING_LIMIT)));
    }
}
