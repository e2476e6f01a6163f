/*
 * Lists one artist's songs, loaded by an ArtistSongsPresenterImpl built over an
 * ArtistSongsRepository on the app component's music repository. newInstance stores the artist id
 * under "artist_id". onCreateView reads that id to start the load once this fragment is attached
 * as the presenter's view. setSongs passes a list straight to the SongAdapter, and onDestroyView
 * unsubscribes the presenter.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.genres.ui.SongAdapter;
import app.mvp.contract.GenreView;
import app.mvp.presenter.ArtistSongsPresenterImpl;
import app.mvp.repository.ArtistSongsRepository;

import java.util.List;

/**
 * An artist's songs, from ArtistSongsPresenterImpl; the artist pages hold it.
 */
public class ArtistMusicFragment extends Fragment implements GenreView {
    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public ArtistSongsPresenterImpl presenter;

    /**
     * ArtistDetailFragment creates this fragment through here. An instance made with the plain
     * constructor has no arguments for onCreateView to read.
     */
    public static ArtistMusicFragment newInstance(long artistId) {
        ArtistMusicFragment fragment = new ArtistMusicFragment();
        Bundle args = new Bundle();
        args.putLong("artist_id", artistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist_music, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SongAdapter(getActivity(), -1);
        recyclerView.setAdapter(adapter);

        presenter = new ArtistSongsPresenterImpl(new ArtistSongsRepository(((ListenerApp) getActivity().getApplication()).getComponent().getMusicRepository()));
        presenter.attachView(this);
        // The id must have been stored by newInstance. When the key is missing, getLong returns 0
        // and the load is asked for artist 0.
        presenter.loadArtistSongs(getArguments().getLong("artist_id"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }

    /**
     * The list is handed on unchanged, with no filtering or sorting in this fragment.
     */
    public void setSongs(List<Song> songs) {
        adapter.setSongs(songs);
    }
}
