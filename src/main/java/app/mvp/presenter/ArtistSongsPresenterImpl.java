/*
 * Loads one artist's songs for a screen attached as a GenreView. The query runs through SongLoader
 * with the context held by the repository, on the io scheduler, and ArtistSongsSubscriber hands
 * the list to the view on the main thread, where the view is cast to ArtistMusicFragment.
 * attachView creates the subscription set used by each load, so it must come first.
 */
package app.mvp.presenter;

import app.mvp.contract.GenrePresenter;
import app.mvp.contract.GenreView;

import app.data.AppContextHolder;
import app.music.player.core.loader.SongLoader;
import app.mvp.repository.ArtistSongsRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Artist Songs Presenter
 */
public class ArtistSongsPresenterImpl implements GenrePresenter {

    /**
     * Read by ArtistSongsSubscriber when songs arrive; it must be an ArtistMusicFragment.
     */
    public GenreView view;

    public CompositeSubscription subscriptions;

    public ArtistSongsRepository repository;

    public ArtistSongsPresenterImpl(ArtistSongsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    /**
     * Must precede loadArtistSongs and unsubscribe, which use the set created here.
     */
    @Override
    public void attachView(GenreView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * The artist's songs, album by album in track order, to ArtistSongsSubscriber on the main
     * thread.
     */
    public void loadArtistSongs(long artistId) {
        // Cancels a previous artist query so an older result cannot overwrite a newer one.
        subscriptions.clear();
        // The artist id is bound to the ? placeholder rather than written into the selection; the
        // repository's contextHolder must be an AppContextHolder or the cast throws.
        Subscription subscription = SongLoader.getSongs(((AppContextHolder) repository.contextHolder).context,
                "artist_id = ?", new String[]{String.valueOf(artistId)}, "album_key, track")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArtistSongsSubscriber(this));
        subscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
