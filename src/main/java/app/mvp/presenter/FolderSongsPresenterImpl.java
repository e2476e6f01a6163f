package app.mvp.presenter;

import app.mvp.contract.FolderSongsPresenter;
import app.mvp.contract.FolderSongsView;

import app.mvp.repository.FolderSongsRepository;

import rx.subscriptions.CompositeSubscription;

public class FolderSongsPresenterImpl implements FolderSongsPresenter {

    public FolderSongsView view;

    public CompositeSubscription subscriptions;

    public FolderSongsRepository repository;


    public FolderSongsPresenterImpl(FolderSongsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    /**
     * Creates the set that unsubscribe dereferences, so attach first; FolderSongsCallback needs a
     * FolderSongsFragment here.
     */
    @Override
    public void attachView(FolderSongsView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }



    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
