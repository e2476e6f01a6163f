/*
 * Builds an album's detail screen from the extras set by createIntent. onCreate binds the views,
 * sets up the toolbar and the track list, then attaches a cover presenter that calls back into
 * setCoverBitmap, setCoverDrawable and setSongs. It also subscribes to SongKey events on the RxBus
 * so AlbumRefreshAction can react on the main thread. onDestroy ends the presenter's work and the
 * bus subscription. The play button hands the adapter's song ids to MusicUtils.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.di.component.DaggerSongComponent;
import app.di.module.ConverterModule;
import app.genres.ui.SongAdapter;
import app.model.SongKey;
import app.music.ipc.MusicUtils;
import app.music.ipc.RxBus;
import app.mvp.contract.CoverPresenter;
import app.mvp.contract.CoverView;
import app.mvp.presenter.CoverPresenterImpl;
import app.playback.listeners.AlbumErrorAction;
import app.playback.listeners.AlbumRefreshAction;
import app.playback.listeners.MainPlayerActivity;
import app.utils.MediaUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One album as a screen of its own: the cover, the tracks, a button that plays them from the
 * first, and the playback controls.
 */
public class AlbumDetailActivity extends MainPlayerActivity implements CoverView {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    public FloatingActionButton fabPlay;
    public ImageView albumArt;
    public RecyclerView recyclerView;
    public FrameLayout controsl_container;
    /**
     * The track list; AlbumRefreshAction redraws it when the playing song changes.
     */
    public SongAdapter albumLoader;
    public CoverPresenter presenter;
    public long albumId;

    /**
     * These extra keys must match the ones onCreate reads. The transition name is used only when
     * useTransition is true.
     */
    public static Intent createIntent(Context context, long albumId, String albumName, boolean useTransition, String transitionName) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("album_name", albumName);
        intent.putExtra("transition", useTransition);
        intent.putExtra("transition_name", transitionName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);
        // The view fields are read right after this call, so it must stay ahead of them.
        ButterKnife.bind(this);
        // A missing extra gives -1, which is passed unchecked to the adapter, the presenter and
        // playAll.
        albumId = getIntent().getLongExtra("album_id", -1);
        if (getIntent().getBooleanExtra("transition", false)) {
            // The shared-element name must equal the one the launching screen gave its view, or
            // the cover has no transition partner.
            ViewCompat.setTransitionName(albumArt, getIntent().getStringExtra("transition_name"));
        }

        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout.setTitle(getIntent().getStringExtra("album_name"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the presenter, so a setSongs callback always finds
        // albumLoader set.
        albumLoader = new SongAdapter(this, albumId);
        recyclerView.setAdapter(albumLoader);

        DaggerSongComponent.Builder builder = new DaggerSongComponent.Builder();
        builder.appComponent = ((ListenerApp) getApplication()).getComponent();
        builder.converterModule = new ConverterModule();
        presenter = builder.build().coverPresenter();
        // The view is attached before loadCoverArt, so the results have a view to deliver to.
        presenter.attachView(this);
        ((CoverPresenterImpl) presenter).loadCoverArt(albumId);

        // Events are delivered on the main thread because AlbumRefreshAction redraws views. Under
        // Rx rules, an error passed to AlbumErrorAction ends this subscription.
        Subscription subscription = RxBus.getInstance().bus
                .ofType(SongKey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumRefreshAction(this), new AlbumErrorAction(this));
        // Registering under this activity lets unregister(this) in onDestroy find and end the
        // subscription.
        RxBus.getInstance().register(this, subscription);

        new AlbumFragmentTask().execute("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work, so no callback reaches the views of a destroyed
        // activity.
        presenter.unsubscribe();
        RxBus.getInstance().unregister(this);
    }

    public void onFabPlayClick() {
        // Plays the album's songs from index 0, with albumId and the Album source as the play
        // context.
        MusicUtils.playAll(albumLoader.songIds, 0, albumId, MediaUtils.Source.Album, false);
    }

    @Override
    public Context getContext() {
        return this;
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
        albumLoader.setSongs(songs);
    }
}
