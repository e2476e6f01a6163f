/*
 * Shows one genre's songs under a collapsing toolbar titled with the genre's name, with an album
 * cover behind it. newInstance stores the id, name and transition settings, and onCreateView reads
 * them to set up the toolbar and list. onCreateView also builds a GenreDetailsPresenterImpl over a
 * GenreDetailsRepository that wraps the app component's music repository. The songs arrive through
 * setSongs, which fills the list and only then asks for the cover, so the art load always follows
 * a song load.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.genres.ui.SongAdapter;
import app.mvp.contract.GenreSongsView;
import app.mvp.presenter.GenreDetailsPresenterImpl;
import app.mvp.repository.GenreDetailsRepository;

import java.util.List;

/**
 * One genre: its songs from GenreDetailsPresenterImpl, with the cover of the first song's album
 * behind the toolbar; GenreDetailsTarget and PaletteColorListener colour the toolbar.
 */
public class GenresDetailsFragment extends Fragment implements GenreSongsView {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public ImageView albumArt;
    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public GenreDetailsPresenterImpl presenter;
    public int themeColor;

    /**
     * These keys must match the ones read in onCreateView. A missing genre id reads back as 0, and
     * a missing flag reads back as false.
     */
    public static GenresDetailsFragment newInstance(long genreId, String genreName, boolean useTransition, String transitionName) {
        GenresDetailsFragment fragment = new GenresDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("genre_id", genreId);
        args.putString("genre_name", genreName);
        args.putBoolean("transition", useTransition);
        args.putString("transition_name", transitionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_genres_details, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);
        albumArt = rootView.findViewById(R.id.album_art);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        // The transition name goes on the cover only when requested, so a shared-element
        // transition from the opening screen can land on this image.
        if (getArguments().getBoolean("transition")) {
            ViewCompat.setTransitionName(albumArt, getArguments().getString("transition_name"));
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout.setTitle(getArguments().getString("genre_name"));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SongAdapter(activity, -1);
        recyclerView.setAdapter(adapter);

        presenter = new GenreDetailsPresenterImpl(new GenreDetailsRepository(((ListenerApp) activity.getApplication()).getComponent().getMusicRepository()));
        presenter.attachView(this);
        // attachView comes first so the songs have a view to arrive at, and setSongs can then
        // trigger the art load.
        presenter.loadGenreSongs(getArguments().getLong("genre_id"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    /**
     * The adapter gets the whole list, and the cover comes from the first song only. For example,
     * songs from albums 7, 9 and 7 ask for album 7's art.
     */
    public void setSongs(List<Song> songs) {
        adapter.setSongs(songs);
        // With no songs there is no album to take a cover from. No art load is asked for, and the
        // image keeps whatever the layout gives it.
        if (!songs.isEmpty()) {
            presenter.loadGenreArt(songs.get(0).albumId);
        }
    }
}
