/*
 * Looks up the fragment's views by id in a source view, stores them in the fragment's fields, and
 * wires debounced click handlers on the play/pause and next views to the fragment's presenter. The
 * constructor must run with the inflated root before the fields are used, and unbind clears the
 * fields and may succeed only once.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.ForegroundImageView;
import com.zalnotor.mp3player.music.widget.LyricView;
import com.zalnotor.mp3player.music.widget.PlayPauseView;

import base.music.app.ui.controls.presenter.PlaybackControlsPresenter;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class AlbumArtistsControlsFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fields; null after unbind marks the bindings as cleared.
     */
    private AlbumArtistsControlsFragment target;

    public AlbumArtistsControlsFragment_ViewBinding(final AlbumArtistsControlsFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // the source view.
        target.topContainer = Utils.findRequiredView(source, R.id.topContainer, "field 'topContainer'");
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.song_progress_normal, "field 'mProgress'", ProgressBar.class);
        // The same view serves as the field and the click source, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPauseView' and method 'onPlayPauseClick'");
        target.mPlayPauseView = Utils.castView(view, R.id.play_pause, "field 'mPlayPauseView'", PlayPauseView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The broadcast goes out before the presenter toggles playback, each time a
                // debounced click is accepted.
                target.getContext().sendBroadcast(new Intent("fab_icon_change"));
                ((PlaybackControlsPresenter) target.mPresenter).playPause();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mArtist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'mArtist'", TextView.class);
        target.mAlbumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'mAlbumArt'", ForegroundImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
        target.next = Utils.castView(view2, R.id.next, "field 'next'", MaterialIconView.class);
        // Next only forwards to the presenter and sends no broadcast.
        view2.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((PlaybackControlsPresenter) target.mPresenter).next();
            }
        });
        target.mLyricView = Utils.findRequiredViewAsType(source, R.id.lyric_view, "field 'mLyricView'", LyricView.class);
    }

    @Override
    public void unbind() {
        AlbumArtistsControlsFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment holding no view references after unbind.
        target.topContainer = null;
        target.mProgress = null;
        target.mPlayPauseView = null;
        target.mTitle = null;
        target.mArtist = null;
        target.mAlbumArt = null;
        target.next = null;
        target.mLyricView = null;
    }
}
