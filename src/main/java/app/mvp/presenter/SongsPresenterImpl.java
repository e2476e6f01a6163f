/*
 * Loads the song list in the requested sort order off the main thread and shows it in the songs
 * fragment the view must be. The repository's query runs on the io scheduler and its result is
 * handled on the main thread: a null or empty list shows the empty view, otherwise a copy, padded
 * with placeholder songs when ads are on, goes to the adapter. One CompositeSubscription from
 * attachView holds each load, and loadSongs and unsubscribe clear it, so attachView must be called
 * first.
 */
package app.mvp.presenter;

import android.view.View;

import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.fragment.SongsFragment;

import app.mvp.contract.SongsPresenter;
import app.mvp.contract.SongsView;

import app.mvp.repository.SongsRepository;
import app.utils.MediaUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Songs Presenter
 */
public class SongsPresenterImpl implements SongsPresenter {

    /**
     * Read by the result handler through getView and cast to SongsFragment.
     */
    public SongsView view;

    public CompositeSubscription subscriptions;

    public SongsRepository repository;

    public SongsPresenterImpl(SongsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    @Override
    public void attachView(SongsView view) {
        this.view = view;
        // Must precede loadSongs and unsubscribe, which use this set.
        subscriptions = new CompositeSubscription();
    }

    public void loadSongs(String sortOrder) {
        // Cancels an earlier query so only the latest sort order's result reaches the view.
        subscriptions.clear();
        Subscription subscription = repository.query(new SongsRepository.SongsQuery(sortOrder))
                .observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        List<Song> songs = (List<Song>) o;
                        if (songs != null && songs.size() != 0) {
                            SongsFragment fragment = (SongsFragment) getView(SongsPresenterImpl.this);
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.recyclerView.setVisibility(View.VISIBLE);
                            // The adapter always receives this copy, padded or not, never the
                            // emitted list.
                            List<Song> data = new ArrayList<>();
                            data.addAll(songs);
                            if (MediaUtils.shouldShowAds(fragment.getContext())) {
                                // Inserts land at the loop index in data: with 12 songs i hits 1
                                // and 11, giving 14 items; with one song none are added.
                                int position = 1;
                                for (int i = 0; i < songs.size(); i++) {
                                    if (position == i) {
                                        // placeholder item (type 2) inserted every 10 entries
                                        data.add(i, new Song(0, 0, 0,
                                                "", "", "", 0, 0,
                                                "", 2));
                                        position = position + 10;
                                    }
                                }
                            }
                            fragment.adapter.setSongs(data);
                        } else {
                            // Null and empty results both end here; INVISIBLE keeps the list's
                            // layout space.
                            SongsFragment fragment = (SongsFragment) getView(SongsPresenterImpl.this);
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.recyclerView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
        // Kept so a later loadSongs or unsubscribe can cancel it.
        subscriptions.add(subscription);
    }

    /**
     * Gives the anonymous handler the view current at delivery time.
     */
    public static SongsView getView(SongsPresenterImpl presenter) {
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
