/*
 * Shows one album as a fragment: the cover in a collapsing toolbar and the tracks in a list.
 * onCreateView reads the arguments set by newInstance, finds the views, makes the toolbar the host
 * activity's action bar, and attaches a cover presenter. That presenter delivers the cover through
 * setCoverBitmap or setCoverDrawable and the tracks through setSongs. onDestroyView ends the
 * presenter's work.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import app.di.component.DaggerSongComponent;
import app.di.module.ConverterModule;
import app.genres.ui.SongAdapter;
import app.mvp.contract.CoverPresenter;
import app.mvp.contract.CoverView;
import app.mvp.presenter.CoverPresenterImpl;

import java.util.List;

/**
 * One album: its cover behind the toolbar and its tracks, both from CoverPresenterImpl.
 */
public class AlbumDetailFragment extends Fragment implements CoverView {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public ImageView albumArt;
    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public CoverPresenter presenter;
    public long albumId;

    /**
     * These argument keys must match the ones onCreateView reads. The transition name is applied
     * only when useTransition is true.
     */
    public static AlbumDetailFragment newInstance(long albumId, String albumName, boolean useTransition, String transitionName) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong("album_id", albumId);
        args.putString("album_name", albumName);
        args.putBoolean("transition", useTransition);
        args.putString("transition_name", transitionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_album_detail, container, false);
        // Bundle.getLong with no default gives 0 when the argument is missing.
        albumId = getArguments().getLong("album_id");
        toolbar = rootView.findViewById(R.id.toolbar);
        collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);
        albumArt = rootView.findViewById(R.id.album_art);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        if (getArguments().getBoolean("transition")) {
            // The shared-element name must equal the one the launching screen used, or the cover
            // has no transition partner.
            ViewCompat.setTransitionName(albumArt, getArguments().getString("transition_name"));
        }

        // The cast needs the host activity to be an AppCompatActivity. setSupportActionBar then
        // makes this fragment's toolbar the activity's action bar, which must happen before
        // getSupportActionBar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout.setTitle(getArguments().getString("album_name"));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created before the presenter, so setSongs always has a target.
        adapter = new SongAdapter(activity, albumId);
        recyclerView.setAdapter(adapter);

        DaggerSongComponent.Builder builder = new DaggerSongComponent.Builder();
        builder.appComponent = ((ListenerApp) activity.getApplication()).getComponent();
        builder.converterModule = new ConverterModule();
        presenter = builder.build().coverPresenter();
        // The view is attached before loadCoverArt, so the results have a view to deliver to.
        presenter.attachView(this);
        ((CoverPresenterImpl) presenter).loadCoverArt(albumId);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped when the views go, not when the fragment does, because a
        // fragment can outlive its views, for example on the back stack.
        presenter.unsubscribe();
    }

    @Override
    public void setCoverBitmap(Bitmap bitmap) {
        albumArt.setImageBitmap(bitmap);
    }

    @Override
    public void setCoverDrawable(Drawable drawable) {
        albumArt.setImageDrawable(drawable);
    }

    @Override
    public void setSongs(List<Song> songs) {
        adapter.setSongs(songs);
    }
}
