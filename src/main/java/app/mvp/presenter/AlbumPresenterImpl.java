/*
 * Loads the album list in the requested sort order off the main thread and shows it in the album
 * fragment the view must be. The repository's query observable runs on the io scheduler and its
 * result is handled on the main thread: a null or empty list shows the empty view, otherwise the
 * list is sorted, possibly padded with placeholder albums and given to the adapter. Every load
 * goes through one CompositeSubscription created in attachView, which loadAlbums and unsubscribe
 * clear, so attachView has to be called first.
 */
package app.mvp.presenter;

import android.view.View;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.ui.fragment.AlbumFragment;

import app.mvp.contract.AlbumPresenter;
import app.mvp.contract.AlbumView;

import app.mvp.repository.AlbumRepository;
import app.utils.MediaUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Album Presenter
 */
public class AlbumPresenterImpl implements AlbumPresenter {

    /**
     * The attached view; the result handler casts it to AlbumFragment, so any other AlbumView
     * fails there.
     */
    public AlbumView view;

    /**
     * Null until attachView runs; loadAlbums and unsubscribe both use it.
     */
    public CompositeSubscription subscriptions;

    public AlbumRepository repository;

    public AlbumPresenterImpl(AlbumRepository repository) {
        this.repository = repository;
    }

    /**
     * Does nothing; loading is started through loadAlbums with a sort order.
     */
    @Override
    public void load() {
    }

    /**
     * Must precede loadAlbums and unsubscribe, because it creates the subscription set they use.
     */
    @Override
    public void attachView(AlbumView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    public void loadAlbums(String sortOrder) {
        // Cancels any earlier query still running, so only the latest sort order's result reaches
        // the view.
        subscriptions.clear();
        Subscription subscription = repository.query(new AlbumRepository.AlbumsQuery(sortOrder))
                .observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The subscriber is a raw Action1, so the emitted value is cast to the
                        // album list here.
                        List<Album> albums = (List<Album>) o;
                        if (albums != null && albums.size() != 0) {
                            AlbumFragment fragment = (AlbumFragment) getView(AlbumPresenterImpl.this);
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.recyclerView.setVisibility(View.VISIBLE);
                            // Sorts the emitted list in place, with an Album instance used as the
                            // comparator; data below is copied after sorting so both lists share
                            // this order.
                            Collections.sort(albums, new Album());
                            List<Album> data = new ArrayList<>();
                            data.addAll(albums);
                            // Placeholders go into data at the loop index, so with 25 albums i
                            // hits 1, 11 and 21, giving placeholders at those indices and 28
                            // items; one album gets none.
                            int position = 1;
                            for (int i = 0; i < albums.size(); i++) {
                                if (position == i) {
                                    // placeholder item (type 2) inserted every 10 entries
                                    data.add(i, new Album(0, "",
                                            "", 0, 0, 0,
                                            2));
                                    position = position + 10;
                                }
                            }
                            // The padded list is shown only when ads are enabled and the platform
                            // id is non-empty; an empty id gives the list without placeholders, and a
                            // null id would throw.
                            if (MediaUtils.shouldShowAds(fragment.getContext())) {
                                String data1 = ListenerApp.getShowPlatformId(fragment.getContext());
                                if (!data1.equals("")) {
                                    fragment.adapter.setAlbums(data);
                                } else {
                                    fragment.adapter.setAlbums(albums);
                                }
                            } else {
                                fragment.adapter.setAlbums(albums);
                            }
                        } else {
                            // Null and empty results both end here; the list is hidden with
                            // INVISIBLE, so it keeps its layout space.
                            AlbumFragment fragment = (AlbumFragment) getView(AlbumPresenterImpl.this);
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.recyclerView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        // Kept in the set so a later loadAlbums or unsubscribe can cancel it.
        subscriptions.add(subscription);
    }

    /**
     * Gives the anonymous handler the current view, read at delivery time rather than when the
     * query started.
     */
    public static AlbumView getView(AlbumPresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * Clearing cancels pending loads but leaves the set usable, so loadAlbums can run again
     * without another attachView.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
