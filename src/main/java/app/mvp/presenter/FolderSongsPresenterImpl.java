/*
 * Loads the songs of one folder for a FolderSongsView. The query runs through SongLoader with the
 * repository's context on the io scheduler, and FolderSongsCallback gives the list to the
 * fragment's adapter on the main thread. attachView creates the subscription set each load is kept
 * in, so it must come first.
 */
package app.mvp.presenter;

import app.mvp.contract.FolderSongsPresenter;
import app.mvp.contract.FolderSongsView;

import app.data.AppContextHolder;
import app.music.player.core.loader.SongLoader;
import app.mvp.repository.FolderSongsRepository;

import android.provider.MediaStore;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FolderSongsPresenterImpl implements FolderSongsPresenter {

    /**
     * Read by FolderSongsCallback; it must be a FolderSongsFragment.
     */
    public FolderSongsView view;

    public CompositeSubscription subscriptions;

    public FolderSongsRepository repository;


    public FolderSongsPresenterImpl(FolderSongsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    @Override
    public void attachView(FolderSongsView view) {
        this.view = view;
        // Must precede loadFolderSongs and unsubscribe, which use this set.
        subscriptions = new CompositeSubscription();
    }

    /**
     * The songs whose files lie in this folder itself (not in its subfolders), to
     * FolderSongsCallback on the main thread.
     */
    public void loadFolderSongs(String folderPath) {
        // Cancels a previous folder query so an older result cannot replace a newer one.
        subscriptions.clear();
        // For folderPath /music, the first pattern matches /music/a.mp3 and /music/sub/b.mp3, and
        // the second excludes /music/sub/b.mp3; results use MediaStore's default song order.
        Subscription subscription = SongLoader.getSongs(((AppContextHolder) repository.contextHolder).context,
                "_data LIKE ? AND _data NOT LIKE ?", new String[]{folderPath + "/%", folderPath + "/%/%"},
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderSongsCallback(this));
        subscriptions.add(subscription);
    }


    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
