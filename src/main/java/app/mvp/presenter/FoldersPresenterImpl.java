/*
 * Loads the folder list for a FoldersView through load, unlike the other presenters shown, whose
 * load methods do nothing. FolderLoader runs on the io scheduler with the repository's context,
 * and FoldersCallback updates the fragment on the main thread. attachView creates the subscription
 * set that load clears and fills, so it must run first.
 */
package app.mvp.presenter;

import app.mvp.contract.FoldersPresenter;
import app.mvp.contract.FoldersView;

import app.songs.FolderLoader;

import app.data.AppContextHolder;
import app.mvp.repository.FoldersRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FoldersPresenterImpl implements FoldersPresenter {

    /**
     * Read by FoldersCallback through getView; it must be a FoldersFragment.
     */
    public FoldersView view;

    public CompositeSubscription subscriptions;

    public FoldersRepository repository;


    public FoldersPresenterImpl(FoldersRepository FoldersRepository) {
        this.repository = FoldersRepository;
    }

    /**
     * Needs attachView first; the clear cancels an earlier folder load still running.
     */
    @Override
    public void load() {
        subscriptions.clear();
        Subscription subscription = FolderLoader.loadFolders(((AppContextHolder) repository.contextHolder).context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FoldersCallback(this));
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(FoldersView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Static accessor used by FoldersCallback.
     */
    public static FoldersView getView(FoldersPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
