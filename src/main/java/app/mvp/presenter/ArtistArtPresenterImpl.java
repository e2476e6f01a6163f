/*
 * Loads an artist's picture for an ArtistSongsView. It reads the artist JSON stored for the id,
 * decodes it with Gson into an ArtistArt and asks Glide for its extralarge image URL, and
 * ArtistArtTarget passes the bitmap or the error drawable back to the view. With no stored JSON,
 * the repository's fetch runs on the io scheduler, and a non-empty reply on the main thread calls
 * loadArtistArt again. The view supplies the context for both the store and Glide, so attachView
 * must come before any load.
 */
package app.mvp.presenter;

import android.text.TextUtils;

import com.zalnotor.mp3player.music.mvp.model.ArtistArt;

import app.mvp.contract.ArtistSongsPresenter;
import app.mvp.contract.ArtistSongsView;

import app.utils.Helpers;

import com.google.gson.Gson;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.utils.ArtistInfoStore;
import app.mvp.repository.ArtistArtRepository;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Artist Art Presenter
 */
public class ArtistArtPresenterImpl implements ArtistSongsPresenter {

    /**
     * Read by ArtistArtTarget through getView or directly when a load finishes.
     */
    public ArtistSongsView view;

    public CompositeSubscription subscriptions;

    public ArtistArtRepository repository;

    public ArtistArtPresenterImpl(ArtistArtRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    /**
     * Must run before loadArtistArt, which needs the view's context and the subscription set made
     * here.
     */
    @Override
    public void attachView(ArtistSongsView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();

    }


    /**
     * Loads the extralarge image of the artist JSON stored for this id; when none is stored, it
     * is fetched and kept first.
     */
    public void loadArtistArt(long artistId) {
        // TextUtils.isEmpty below treats both a null and an empty string as nothing stored.
        String json = ArtistInfoStore.getInstance(view.getContext()).getArtistJson(artistId);
        if (!TextUtils.isEmpty(json)) {
            final Gson gson = new Gson();
            ArtistArt artistArt = gson.fromJson(json, ArtistArt.class);
            RequestBuilder<android.graphics.Bitmap> request = Glide.with(view.getContext())
                    .asBitmap()
                    .load(artistArt.getExtralarge());
            // DATA keeps the downloaded source data in Glide's disk cache, so a later request for
            // the same URL can skip the network.
            request.diskCacheStrategy(DiskCacheStrategy.DATA);
            request.priority(Priority.IMMEDIATE);
            // Shown in the view while the request runs.
            request.placeholder(Helpers.getArtistPlaceholder(view.getContext()));
            // A new target per call, each holding this presenter.
            request.into(new ArtistArtTarget(this));
        } else {
            // An artist Last.fm does not know, or a failed request, leaves the view as it is.
            Subscription subscription = repository.fetchArtistJson(artistId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String json) {
                            // The second pass reads the store again instead of using this json, so
                            // the Glide branch runs only if the store now holds an entry.
                            if (!TextUtils.isEmpty(json)) {
                                loadArtistArt(artistId);
                            }
                        }
                    });
            // Unlike the other loads here, this path never clears the set first, so several
            // fetches can be pending at once.
            subscriptions.add(subscription);
        }
    }

    /**
     * Static accessor used by ArtistArtTarget to reach the current view.
     */
    public static ArtistSongsView getView(ArtistArtPresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * Cancels pending fetches; Glide requests are not in the set and are not cancelled here.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
