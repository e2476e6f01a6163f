/*
 * Loads the artist list in the requested sort order off the main thread and shows it in the artist
 * fragment the view must be. The repository's query observable runs on the io scheduler and its
 * result is handled on the main thread: a null or empty list shows the empty view, otherwise the
 * list is sorted, padded with placeholder artists when ads are on, and given to the adapter. One
 * CompositeSubscription created in attachView holds each load, and loadArtists and unsubscribe
 * clear it, so attachView has to be called first.
 */
package app.mvp.presenter;

import android.view.View;

import com.zalnotor.mp3player.music.mvp.model.Artist;
import com.zalnotor.mp3player.music.ui.fragment.ArtistFragment;

import app.mvp.contract.ArtistArtPresenter;
import app.mvp.contract.ArtistArtView;

import app.mvp.repository.ArtistRepository;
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
 * Artist Presenter
 */
public class ArtistPresenterImpl implements ArtistArtPresenter {

    /**
     * Declared as ArtistArtView, but the result handler casts it to ArtistFragment, so any other
     * view fails there.
     */
    public ArtistArtView view;

    public CompositeSubscription subscriptions;

    public ArtistRepository repository;

    public ArtistPresenterImpl(ArtistRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    /**
     * Must precede loadArtists and unsubscribe, because it creates the subscription set they use.
     */
    @Override
    public void attachView(ArtistArtView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }


    public void loadArtists(String sortOrder) {
        // Cancels any earlier query, so only the latest sort order's result reaches the view.
        subscriptions.clear();
        Subscription subscription = repository.query(new ArtistRepository.ArtistsQuery(sortOrder))
                .observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        // The raw Action1 receives an Object, cast here to the artist list.
                        List<Artist> artists = (List<Artist>) o;
                        if (artists != null && artists.size() != 0) {
                            ArtistFragment fragment = (ArtistFragment) getView(ArtistPresenterImpl.this);
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.recyclerView.setVisibility(View.VISIBLE);
                            // Sorts in place with an Artist instance as the comparator, before the
                            // copy below, so both lists share this order.
                            Collections.sort(artists, new Artist());
                            List<Artist> data = new ArrayList<>();
                            data.addAll(artists);
                            // Inserts land at the loop index in data: with 12 artists i hits 1 and
                            // 11, giving 14 items; with one artist none are added.
                            int position = 1;
                            for (int i = 0; i < artists.size(); i++) {
                                if (position == i) {
                                    // placeholder item (type 2) inserted every 10 entries
                                    data.add(i, new Artist(0, "", 0, 0, 2));
                                    position = position + 10;
                                }
                            }
                            // Only the ads setting decides here; no platform id is checked, unlike
                            // the album list.
                            if (MediaUtils.shouldShowAds(fragment.getContext())) {
                                fragment.adapter.setArtists(data);
                            } else {
                                fragment.adapter.setArtists(artists);
                            }
                        } else {
                            // Null and empty results both end here; INVISIBLE keeps the list's
                            // layout space.
                            ArtistFragment fragment = (ArtistFragment) getView(ArtistPresenterImpl.this);
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.recyclerView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        // Kept so a later loadArtists or unsubscribe can cancel it.
        subscriptions.add(subscription);
    }

    /**
     * Gives the anonymous handler the view current at delivery time.
     */
    public static ArtistArtView getView(ArtistPresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * Cancels pending loads; the set stays usable for later loads.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
