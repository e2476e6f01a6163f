/*
 * Drives a SongEditView from the current-song state in MusicUtils. attachView must run before load
 * or any update, because it creates the CompositeSubscription that holds the lyrics request;
 * unsubscribe clears that composite but keeps the view. refresh sets the song info and then the
 * play state. updateSongInfo loads the album art through Glide into showCover, which also derives
 * a palette. It fetches the lyrics file on the io scheduler and delivers it on the main thread.
 */
package app.player.music.core.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import app.utils.Helpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.music.ipc.MusicUtils;
import app.mvp.contract.SongEditPresenter;
import app.mvp.contract.SongEditView;
import app.mvp.repository.SongEditRepository;
import app.utils.MediaUtils;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the playing-song screens: puts the service's current song (title, artist, length,
 * cover and its palette, lyrics) and play state on the view, and plays, pauses and skips.
 */
public class PlaybackPresenter implements SongEditPresenter {

    public SongEditView view;

    public CompositeSubscription subscriptions;

    public SongEditRepository repository;

    public Subscription lyricsSubscription;

    public PlaybackPresenter(SongEditRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load() {
        refresh();
    }

    @Override
    public void attachView(SongEditView view) {
        this.view = view;
        // Each attach gets a fresh composite. Because unsubscribe uses clear rather than
        // unsubscribe, the composite can still accept new subscriptions afterwards.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void refresh() {
        updateSongInfo();
        updatePlayState();
    }

    public void playPause() {
        if (MusicUtils.isPlaying()) {
            MusicUtils.pause();
        } else {
            MusicUtils.play();
        }
        // The play state is read back from MusicUtils rather than assumed from the toggle.
        updatePlayState();
    }

    public void next() {
        MusicUtils.next();
    }

    public void updateSongInfo() {
        // a screen that never attached a view has nothing to show
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // -1 means there is no current song: the view gets the placeholder cover and a null lyrics
        // file, while the title and artist stay as they were.
        if (MusicUtils.getCurrentAudioId() == -1) {
            view.setCoverDrawable(Helpers.getAlbumPlaceholder(context));
            view.setImageFile(null);
            return;
        }
        String title = MusicUtils.getTitle();
        long duration = MusicUtils.getDuration();
        view.setSongTitle(title);
        view.setArtistName(MusicUtils.getCurrentArtist());
        // The length in ms goes to setRating, narrowed to int.
        view.setRating((int) duration);
        Glide.with(context)
                .asBitmap()
                .load(MediaUtils.getAlbumArtUri(MusicUtils.getCurrentAlbumId()))
                .error(Helpers.getAlbumPlaceholder(context))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        showCover(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure Glide hands over the placeholder passed to error, and its
                        // bitmap stands in as the cover.
                        showCover(((BitmapDrawable) errorDrawable).getBitmap());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        // only the lyrics of the latest song may reach the view
        if (lyricsSubscription != null) {
            // Removing the subscription from a CompositeSubscription also unsubscribes it, so an
            // earlier, slower lyrics request cannot call setImageFile later.
            subscriptions.remove(lyricsSubscription);
        }
        // The title and length just read from MusicUtils are the KuGou search keys.
        lyricsSubscription = repository.getLyrics(title, duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> view.setImageFile(file), error -> view.setImageFile((File) null));
        subscriptions.add(lyricsSubscription);
    }

    public void showCover(Bitmap bitmap) {
        view.setCoverBitmap(bitmap);
        // generate with a listener builds the palette asynchronously, so setPalette runs after the
        // cover is already shown.
        new Palette.Builder(bitmap).generate(palette -> view.setPalette(palette));
    }

    public void updatePlayState() {
        if (view == null) {
            return;
        }
        boolean playing = MusicUtils.isPlaying();
        // isSaved reports the state the view shows. Only a change reaches setPlayable, and onSaved
        // runs only on a switch to playing.
        if (playing != view.isSaved()) {
            view.setPlayable(playing);
            // the progress loop stops by itself when playback stops
            if (playing) {
                view.onSaved();
            }
        }
    }
}
