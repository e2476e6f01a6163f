/*
 * Builds the artist detail screen from three separate sources. An Rx subscription loads the
 * artist's albums into a horizontal list. A child ArtistMusicFragment loads the songs by itself. A
 * presenter hands the artist picture back through setArtistBitmap or setArtistDrawable.
 * newInstance packs the id, name and transition settings into the arguments that onCreateView
 * reads back, and the albums subscription and the presenter made there are both released in
 * onDestroyView.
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
import com.zalnotor.mp3player.music.mvp.model.Album;

import app.di.component.DaggerCacheComponent;
import app.genres.ui.ArtistAlbumAdapter;
import app.mvp.contract.ArtistSongsPresenter;
import app.mvp.contract.ArtistSongsView;
import app.mvp.presenter.ArtistArtPresenterImpl;
import app.songs.ArtistAlbumsOnSubscribe;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One artist: the picture from ArtistArtPresenterImpl behind the toolbar, the artist's albums, and
 * the songs in an ArtistMusicFragment.
 */
public class ArtistDetailFragment extends Fragment implements ArtistSongsView {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public ImageView artistArt;
    public RecyclerView albumsRecyclerView;
    public ArtistAlbumAdapter albumAdapter;
    public ArtistSongsPresenter presenter;
    public Subscription albumsSubscription;
    public long artistId;

    /**
     * The keys written here are the ones onCreateView reads. A key renamed on one side only makes
     * the other side read the Bundle defaults: 0 for the id, null for the strings and false for
     * the flag.
     */
    public static ArtistDetailFragment newInstance(long artistId, String artistName, boolean useTransition, String transitionName) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle args = new Bundle();
        args.putLong("artist_id", artistId);
        args.putString("artist_name", artistName);
        args.putBoolean("transition", useTransition);
        args.putString("transition_name", transitionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        // This one id drives all three loads below: the albums, the child songs fragment and the
        // artist art.
        artistId = getArguments().getLong("artist_id");
        toolbar = rootView.findViewById(R.id.toolbar);
        collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);
        artistArt = rootView.findViewById(R.id.artist_art);
        albumsRecyclerView = rootView.findViewById(R.id.artist_albums);
        // The transition name goes on the picture only when the caller asked for a shared-element
        // transition, so the opening screen's view can be matched to this image by that name.
        if (getArguments().getBoolean("transition")) {
            ViewCompat.setTransitionName(artistArt, getArguments().getString("transition_name"));
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout.setTitle(getArguments().getString("artist_name"));

        albumsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        albumAdapter = new ArtistAlbumAdapter(activity);
        albumsRecyclerView.setAdapter(albumAdapter);
        // The album query runs on an io thread and its result is applied on the main thread,
        // because the adapter changes views. The subscription is kept so that onDestroyView can
        // end it.
        albumsSubscription = Observable.create(new ArtistAlbumsOnSubscribe(activity, artistId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albums -> albumAdapter.setAlbums((List<Album>) albums));

        // The songs list lives in a child fragment, so this fragment's child manager owns it.
        // Using replace rather than add leaves a single songs fragment in the container when the
        // view is built again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.artist_songs_container, ArtistMusicFragment.newInstance(artistId))
                .commit();

        // A cache component is built on top of the application's component to get the presenter.
        // attachView comes before the art load so the art callbacks already have this view to
        // reach.
        presenter = DaggerCacheComponent.builder()
                .appComponent(((ListenerApp) activity.getApplication()).getComponent())
                .build()
                .artistSongsPresenter();
        presenter.attachView(this);
        ((ArtistArtPresenterImpl) presenter).loadArtistArt(artistId);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the albums subscription and the presenter are ended here, one per onCreateView,
        // because each new view starts fresh ones.
        albumsSubscription.unsubscribe();
        presenter.unsubscribe();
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
