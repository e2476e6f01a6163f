/*
 * Lists every MediaStore playlist with its song count. loadPlaylists runs on an io thread: one
 * query for the playlists, then one members query per playlist to count its songs; showPlaylists
 * then receives the list on the main thread and toggles the empty view. The subscription made in
 * onCreateView is ended in onDestroyView so a late result does not reach a destroyed view.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Playlist;

import app.genres.ui.PlaylistAdapter;
import app.mvp.contract.PlaylistView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The device's playlists, by name; a tap opens a playlist's songs.
 */
public class PlaylistFragment extends Fragment implements PlaylistView {
    public RecyclerView recyclerView;
    public View emptyView;
    public PlaylistAdapter adapter;
    /**
     * Set in onCreateView before onDestroyView can run; onDestroyView unsubscribes it.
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
        activity.getSupportActionBar().setTitle(R.string.playlists_title);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyView = rootView.findViewById(R.id.view_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PlaylistAdapter(activity);
        recyclerView.setAdapter(adapter);

        subscription = loadPlaylists(activity.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlaylists);
        return rootView;
    }

    public void showPlaylists(List<Playlist> playlists) {
        // Unlike the song pages, the empty view keeps the layout's own text here.
        emptyView.setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setPlaylists(playlists);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }

    /**
     * The playlists with their song counts; read on subscription.
     */
    public static Observable<List<Playlist>> loadPlaylists(Context context) {
        // Deferred so both queries run at subscription time, on the io scheduler the caller picks,
        // not while the Observable is being built.
        return Observable.defer(() -> {
            List<Playlist> playlists = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null,
                    MediaStore.Audio.Playlists.DEFAULT_SORT_ORDER);
            // query can return null; the list then stays empty and showPlaylists shows the empty
            // view.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is _ID and column 1 is NAME, following the projection order above.
                    long id = cursor.getLong(0);
                    // One extra query per playlist, so N playlists cost N + 1 queries; only the
                    // row count is used, so the projection holds a single column.
                    Cursor members = context.getContentResolver().query(
                            MediaStore.Audio.Playlists.Members.getContentUri("external", id),
                            new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null);
                    // A null members cursor counts as zero songs rather than dropping the
                    // playlist.
                    int count = 0;
                    if (members != null) {
                        count = members.getCount();
                        members.close();
                    }
                    playlists.add(new Playlist(id, cursor.getString(1), count));
                }
                // Closed once after the loop; each members cursor is closed as soon as it has been
                // counted.
                cursor.close();
            }
            return Observable.just(playlists);
        });
    }
}
