/*
 * Connects the playback-details activity's fields to views in an inflated layout, and routes taps
 * on eight of those views to the activity's handler methods. The constructor does every lookup at
 * once from a parent view whose subtree must hold each id. It fails fast, using the description
 * strings, if a view is absent or of the wrong class. The constructor stores one reference to the
 * activity and unbind clears it, so unbind can run only once; that call drops all seventeen view
 * fields.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.ForegroundImageView;
import com.zalnotor.mp3player.music.widget.PlayPauseView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class OnlineSongPlayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; it becomes null after unbind, which is how a
     * second unbind is detected.
     */
    private OnlineSongPlayDetailsActivity target;

    public OnlineSongPlayDetailsActivity_ViewBinding(OnlineSongPlayDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws when the id is missing from source or the view is not
        // of the given class, and the quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mArtist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'mArtist'", TextView.class);
        target.mAlbumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'mAlbumArt'", ForegroundImageView.class);
        // Reused for each view that needs both a field and a click handler, so the view found once
        // is cast for the field and the same instance gets the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onPreviousClick'");
        target.previous = Utils.castView(view, R.id.previous, "field 'previous'", MaterialIconView.class);
        // The library's debouncing ignores further clicks on any debounced view until the main
        // thread runs its next posted task, so a fast double tap on previous calls onPreviousClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPreviousClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.heart, "field 'favorite' and method 'onFavoriteClick'");
        target.favorite = Utils.castView(view, R.id.heart, "field 'favorite'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFavoriteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_play_queue, "field 'iconPlayQueue' and method 'onPlayQueueClick'");
        target.iconPlayQueue = Utils.castView(view, R.id.ic_play_queue, "field 'iconPlayQueue'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayQueueClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onDownloadClick'");
        target.download = Utils.castView(view, R.id.download, "field 'download'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDownloadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.upIndicator, "field 'upIndicator' and method 'onUpIndicatorClick'");
        target.upIndicator = Utils.castView(view, R.id.upIndicator, "field 'upIndicator'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUpIndicatorClick();
            }
        });
        // Only the field is set for the seek bar; this binding attaches no listener to it.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_song_touch, "field 'mSeekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPauseView' and method 'onPlayPauseClick'");
        target.mPlayPauseView = Utils.castView(view, R.id.play_pause, "field 'mPlayPauseView'", PlayPauseView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayPauseClick();
            }
        });
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
        // Tapping the lyric text runs showLyrics, so this TextView acts as a button as well as a
        // label.
        view = Utils.findRequiredView(source, R.id.lyricView, "field 'lyricView' and method 'showLyrics'");
        target.lyricView = Utils.castView(view, R.id.lyricView, "field 'lyricView'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showLyrics();
            }
        });
        // Last lookup; if an earlier required view is missing, the constructor throws before here
        // and the fields assigned up to that point stay set.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OnlineSongPlayDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the layout's views; the list
        // covers the same seventeen fields the constructor assigns.
        target.mTitle = null;
        target.mArtist = null;
        target.mAlbumArt = null;
        target.previous = null;
        target.next = null;
        target.favorite = null;
        target.iconPlayQueue = null;
        target.download = null;
        target.upIndicator = null;
        target.mSeekBar = null;
        target.mPlayPauseView = null;
        target.backgroundImage = null;
        target.mainLayout = null;
        target.duration = null;
        target.totalDuration = null;
        target.lyricView = null;
        target.progress = null;
    }
}
