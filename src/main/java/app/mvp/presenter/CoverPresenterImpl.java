/*
 * Loads an album's cover and its songs for a CoverView. loadCoverArt starts a Glide request for
 * the album art URI, with CoverTarget passing the bitmap or error drawable back to the view, then
 * calls loadAlbumSongs, whose query runs on the io scheduler and delivers the list to the view on
 * the main thread. Only the song query is held in the subscription set created by attachView,
 * which must run first.
 */
package app.mvp.presenter;

import com.zalnotor.mp3player.music.mvp.model.Song;

import app.mvp.contract.CoverPresenter;
import app.mvp.contract.CoverView;

import app.utils.Helpers;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import app.data.AppContextHolder;
import app.mvp.repository.SongArtRepository;
import app.utils.MediaUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class CoverPresenterImpl implements CoverPresenter {

    /**
     * Supplies the context for Glide and receives the cover and songs.
     */
    public CoverView view;

    public CompositeSubscription subscriptions;

    public SongArtRepository repository;

    public CoverPresenterImpl(SongArtRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
    }

    /**
     * Must precede any load, since loads use the view's context and the set created here.
     */
    @Override
    public void attachView(CoverView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Starts both loads; they finish independently, so the cover and the songs can arrive in
     * either order.
     */
    public void loadCoverArt(long albumId) {

        // Glide is tied to the view's context, so the view must be attached.
        RequestBuilder<android.graphics.Bitmap> request = Glide.with(view.getContext())
                .asBitmap()
                .load(MediaUtils.getAlbumArtUri(albumId));
        request.priority(Priority.IMMEDIATE);
        // Shown while the cover loads.
        request.placeholder(Helpers.getAlbumPlaceholder(view.getContext()));
        request.into(new CoverTarget(this));

        loadAlbumSongs(albumId);
    }


    public void loadAlbumSongs(long albumId) {
        // Cancels only an earlier song query; a Glide request already started is not affected.
        subscriptions.clear();
        Subscription subscription = Helpers.getAlbumSongs(((AppContextHolder) repository.contextHolder).context, albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so a failed query leaves the song list unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        List<Song> songs = (List<Song>) o;
                        // The list is passed as emitted, with no null or empty check.
                        view.setSongs(songs);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Cancels the song query; the cover request is not tracked here.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }


}
