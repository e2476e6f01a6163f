package app.mvp.presenter;

import app.mvp.contract.GenreSongsPresenter;
import app.mvp.contract.GenreSongsView;

import app.mvp.repository.GenreDetailsRepository;

import rx.subscriptions.CompositeSubscription;

/**
 * Genres Details Presenter
 */
public class GenreDetailsPresenterImpl implements GenreSongsPresenter {

    public GenreSongsView view;

    public CompositeSubscription subscriptions;

    public GenreDetailsRepository repository;

    public GenreDetailsPresenterImpl(GenreDetailsRepository genreDetailsRepository) {
        this.repository = genreDetailsRepository;
    }

    @Override
    public void load() {
    }

    /**
     * Creates the set that unsubscribe clears, so attach first; the subscriber and target cast
     * this view to GenresDetailsFragment.
     */
    @Override
    public void attachView(GenreSongsView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();

    }


    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
