/*
 * Loads a genre's songs and its header art for a GenreSongsView, which both callbacks cast to
 * GenresDetailsFragment. loadGenreSongs runs the song query on the io scheduler and
 * GenreDetailsSubscriber hands the list over on the main thread; loadGenreArt asks Glide for an
 * album's cover and GenreDetailsTarget applies it. Only the song query is held in the subscription
 * set from attachView, which must run before loadGenreSongs or unsubscribe.
 */
package app.mvp.presenter;

import app.mvp.contract.GenreSongsPresenter;
import app.mvp.contract.GenreSongsView;

import app.data.AppContextHolder;
import app.mvp.repository.GenreDetailsRepository;
import app.utils.MediaUtils;

import android.graphics.Bitmap;

import app.utils.Helpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Genres Details Presenter
 */
public class GenreDetailsPresenterImpl implements GenreSongsPresenter {

    /**
     * Read by both callbacks when results arrive; it must be a GenresDetailsFragment.
     */
    public GenreSongsView view;

    public CompositeSubscription subscriptions;

    public GenreDetailsRepository repository;

    public GenreDetailsPresenterImpl(GenreDetailsRepository genreDetailsRepository) {
        this.repository = genreDetailsRepository;
    }

    @Override
    public void load() {
    }

    @Override
    public void attachView(GenreSongsView view) {
        this.view = view;
        // Must precede loadGenreSongs and unsubscribe, which use this set.
        subscriptions = new CompositeSubscription();

    }

    /**
     * The genre's songs, to GenreDetailsSubscriber on the main thread.
     */
    public void loadGenreSongs(long genreId) {
        // Cancels a previous genre query so an older result cannot replace a newer one.
        subscriptions.clear();
        Subscription subscription = Helpers.getGenreSongs(((AppContextHolder) repository.contextHolder).context, genreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenreDetailsSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * The album's cover as the genre's art, to GenreDetailsTarget.
     */
    public void loadGenreArt(long albumId) {
        // The context comes from the repository, not the view, so this can run before attachView,
        // though the target still needs the view when the image arrives.
        RequestBuilder<Bitmap> request = Glide.with(((AppContextHolder) repository.contextHolder).context)
                .asBitmap()
                .load(MediaUtils.getAlbumArtUri(albumId));
        request.placeholder(Helpers.getAlbumPlaceholder(((AppContextHolder) repository.contextHolder).context));
        // Glide requests are not added to the subscription set, so unsubscribe does not stop them.
        request.into(new GenreDetailsTarget(this));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
