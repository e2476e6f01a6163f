package app.mvp.presenter;

import app.mvp.contract.GenrePresenter;
import app.mvp.contract.GenreView;

import app.mvp.repository.ArtistSongsRepository;

import rx.subscriptions.CompositeSubscription;

/**
 * Artist Songs Presenter
 */
public class ArtistSongsPresenterImpl implements GenrePresenter {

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
     * Creates the set that unsubscribe clears, so attach first; ArtistSongsSubscriber needs this
     * view to be an ArtistMusicFragment.
     */
    @Override
    public void attachView(GenreView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
