/*
 * Builds an artist's detail screen from the extras set by createIntent. onCreate binds the views,
 * sets up the toolbar, and places an ArtistMusicFragment for the artist's songs in
 * artist_songs_container. It then attaches a presenter that calls back into setArtistBitmap or
 * setArtistDrawable with the artist picture. The play button reads the song ids from that
 * fragment's adapter. onDestroy ends the presenter's work.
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

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.fragment.ArtistMusicFragment;

import app.di.component.DaggerCacheComponent;
import app.music.ipc.MusicUtils;
import app.mvp.contract.ArtistSongsPresenter;
import app.mvp.contract.ArtistSongsView;
import app.mvp.presenter.ArtistArtPresenterImpl;
import app.playback.listeners.MainPlayerActivity;
import app.utils.MediaUtils;

/**
 * One artist as a screen of its own: the picture, the songs in an ArtistMusicFragment, a button
 * that plays them from the first, and the playback controls.
 */
public class ArtistDetailsActivity extends MainPlayerActivity implements ArtistSongsView {
    public ImageView artistArt;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    public FloatingActionButton fabPlay;
    public FrameLayout controls_container;
    public ArtistMusicFragment musicFragment;
    public ArtistSongsPresenter presenter;
    public long artistId;

    public static Intent createIntent(Context context, long artistId, String artistName, boolean useTransition, String transitionName) {
        Intent intent = new Intent(context, ArtistDetailsActivity.class);
        intent.putExtra("artist_id", artistId);
        intent.putExtra("artist_name", artistName);
        intent.putExtra("transition", useTransition);
        intent.putExtra("transition_name", transitionName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_details);
        ButterKnife.bind(this);
        // A missing extra gives -1, which goes unchecked to the fragment, the presenter and
        // playAll.
        artistId = getIntent().getLongExtra("artist_id", -1);
        if (getIntent().getBooleanExtra("transition", false)) {
            // The shared-element name must equal the one the launching screen gave its view, or
            // the picture has no transition partner.
            ViewCompat.setTransitionName(artistArt, getIntent().getStringExtra("transition_name"));
        }

        setSupportActionBar(toolbar);
        // This relies on setSupportActionBar having run first; otherwise getSupportActionBar is
        // null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout.setTitle(getIntent().getStringExtra("artist_name"));

        // replace removes any fragment already in the container. commit is asynchronous, so the
        // fragment's views are built after onCreate returns, not here.
        musicFragment = ArtistMusicFragment.newInstance(artistId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.artist_songs_container, musicFragment)
                .commit();

        presenter = DaggerCacheComponent.builder()
                .appComponent(((ListenerApp) getApplication()).getComponent())
                .build()
                .artistSongsPresenter();
        // The view is attached before loadArtistArt is called, so the picture has somewhere to go.
        presenter.attachView(this);
        ((ArtistArtPresenterImpl) presenter).loadArtistArt(artistId);

        new AlbumFragmentTask().execute("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the presenter needs stopping; this screen makes no RxBus subscription.
        presenter.unsubscribe();
    }

    public void onFabPlayClick() {
        // Plays the songs listed in the fragment's adapter from index 0, passing artistId with the
        // NA source.
        MusicUtils.playAll(musicFragment.adapter.songIds, 0, artistId, MediaUtils.Source.NA, false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setArtistBitmap(Bitmap bitmap) {
        artistArt.setImageBitmap(bitmap);
    }

    @Override
    public void setArtistDrawable(Drawable placeholder) {
        artistArt.setImageDrawable(placeholder);
    }
}
