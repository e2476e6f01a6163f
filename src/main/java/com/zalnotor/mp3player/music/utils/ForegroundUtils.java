package com.zalnotor.mp3player.music.utils;

import android.graphics.drawable.Drawable;

import app.player.music.core.utils.DrawableUtils;

/**
 * The album-art foreground of the online player, the same one the local player uses.
 */
public class ForegroundUtils {

    public static Drawable createForeground(int color, int cornerRadiusDp, int strokeWidthDp) {
        return DrawableUtils.createRipple(color, cornerRadiusDp, strokeWidthDp);
    }
}
