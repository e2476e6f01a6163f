/*
 * Shows song lyrics in a dialog fragment anchored to the bottom of the screen at full width,
 * either as a timed LyricView loaded from a file or as plain text in a TextView. The caller sets
 * lyricsFile, lyricsText, currentTimeMillis and optionally a palette before the dialog is shown.
 * onCreateView inflates the layout and binds the view fields, then onViewCreated configures the
 * LyricView, loads the file or shows a hint, switches to plain text when text is present, and
 * applies any stored palette. Tapping the background or the plain text dismisses the dialog.
 */
package com.zalnotor.mp3player.music.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.palette.graphics.Palette;
import app.utils.Helpers;

import butterknife.ButterKnife;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.LyricView;

import app.music.player.core.ui.dialogs.LyricClickListener;

import java.io.File;

/**
 * 歌词视图
 */
public class LyricsViewDialog extends DialogFragment {

    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView and are null before
     * that, which is why applyPalette and showLyrics check for null.
     */
    public LyricView mLyricView;
    public RelativeLayout rootLayout;
    public TextView lyrics;
    public ScrollView scrollView;

    /**
     * Last non-null swatch given to applyPalette, kept so onViewCreated can apply one that arrived
     * before the views existed.
     */
    public Palette.Swatch palette;
    /**
     * Caller-supplied inputs read once in onViewCreated; a null file gives a hint instead of
     * loaded lyrics.
     */
    public File lyricsFile;
    public String lyricsText;
    /**
     * Passed to the LyricView as its starting position.
     */
    public long currentTimeMillis;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;  //显示到底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background means only rootLayout's own background, which
        // applyPalette sets, is seen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        // Sets the enter and exit animation style on the dialog window's attributes.
        wlp.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mLyricView.setLineSpace(15); //行间距
        mLyricView.setTextSize(17); //字体
        mLyricView.setPlayable(false);
        mLyricView.setCurrentTimeMillis(currentTimeMillis);
        // With no file the LyricView shows a hint.
        if (lyricsFile == null) {
            mLyricView.showHint("No Lyrics found");
        } else {
            mLyricView.loadLyrics(lyricsFile, "UTF-8");
        }
        // Non-empty plain text wins over a loaded file, because showLyrics hides the LyricView and
        // shows the TextView.
        if (lyricsText != null && !lyricsText.isEmpty()) {
            showLyrics(lyricsText);
        }
        //点击监听
        mLyricView.setOnPlayerClickListener(new LyricClickListener(this));
        // Tapping the root layout or the plain text closes the dialog.
        rootLayout.setOnClickListener(v -> dismiss());
        lyrics.setOnClickListener(v -> dismiss());
        // a palette stored before the views were bound is applied now
        applyPalette(palette);
    }

    public void applyPalette(Palette.Swatch palette) {
        // A null palette is ignored and the previous one is kept. Before the views are bound, the
        // palette is only stored, and onViewCreated applies it.
        if (palette == null) {
            return;
        }
        this.palette = palette;
        if (rootLayout != null) {
            int dialogColor;
            rootLayout.setBackgroundColor(this.palette.getRgb());
            // One color derived from the palette's RGB value is used for highlight, normal and hint
            // text alike.
            dialogColor = Helpers.getContrastColor(palette.getRgb());
            mLyricView.setHighLightTextColor(dialogColor);
            mLyricView.setDefaultColor(dialogColor);
            mLyricView.setTouchable(false);
            mLyricView.setHintColor(dialogColor);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        // The view is inflated with attachToRoot false because the fragment attaches it itself.
        final View v = i.inflate(R.layout.dialog_lyrics_view, c, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     *
     * @param text 要显示的歌词
     */
    public void showLyrics(String text) {
        // Before the views are bound this does nothing, and the text is not stored either, so
        // early callers must set lyricsText directly.
        if (mLyricView != null) {
            if (text != null && !text.isEmpty()) {
                // Non-empty text replaces the LyricView with the TextView and is kept in
                // lyricsText.
                mLyricView.setVisibility(View.GONE);
                lyrics.setVisibility(View.VISIBLE);
                lyricsText = text;
                lyrics.setText(text);
            } else {
                // Null or empty text shows the LyricView again with the hint.
                mLyricView.setVisibility(View.VISIBLE);
                lyrics.setVisibility(View.GONE);
                mLyricView.showHint("No Lyrics found");
            }
        }
    }

}
