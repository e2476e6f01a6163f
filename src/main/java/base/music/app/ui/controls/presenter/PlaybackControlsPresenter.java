package base.music.app.ui.controls.presenter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnotor.mp3player.music.ui.fragment.QuickControlsFragment;

import app.music.ipc.MusicUtils;
import app.utils.MediaUtils;
import app.utils.Helpers;

/**
 * The playback controls of the mini player and of the album and artist screens: play/pause and
 * next act on the music service, and the current song, its play state and its progress are shown
 * on the controls fragment.
 */
public class PlaybackControlsPresenter {
    public final QuickControlsFragment view;

    public PlaybackControlsPresenter(QuickControlsFragment view) {
        this.view = view;
    }

    public void playPause() {
        if (MusicUtils.isPlaying()) {
            MusicUtils.pause();
        } else {
            MusicUtils.play();
        }
    }

    public void next() {
        MusicUtils.next();
    }

    /**
     * Title, artist and album art of the current song, then its play state.
     */
    public void updateNowPlayingInfo() {
        view.mTitle.setText(MusicUtils.getTitle());
        view.mArtist.setText(MusicUtils.getCurrentArtist());
        RequestBuilder<Drawable> request = Glide.with(view).load(MediaUtils.getAlbumArtUri(MusicUtils.getCurrentAlbumId()).toString());
        request.diskCacheStrategy(DiskCacheStrategy.DATA);
        request.placeholder(Helpers.getAlbumPlaceholder(view.getContext()));
        request.centerCrop();
        request.into(view.mAlbumArt);
        updatePlayState();
    }

    public void updatePlayState() {
        if (MusicUtils.isPlaying()) {
            view.mPlayPauseView.play();
        } else {
            view.mPlayPauseView.pause();
        }
        updateProgress();
    }

    public void updateProgress() {
        view.mProgress.setMax((int) MusicUtils.getDuration());
        view.mProgress.setProgress((int) MusicUtils.getPosition());
    }
}
