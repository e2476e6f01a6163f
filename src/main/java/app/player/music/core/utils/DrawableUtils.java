package app.player.music.core.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Drawables built in code.
 */
public class DrawableUtils {

    /**
     * A foreground for the album art: a rounded frame in the colour (corner radius and stroke width
     * in dp) that ripples in the same colour when touched.
     */
    public static Drawable createRipple(int color, int cornerRadiusDp, int strokeWidthDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(cornerRadiusDp * density);
        frame.setStroke(Math.round(strokeWidthDp * density), color);
        frame.setColor(Color.TRANSPARENT);
        GradientDrawable mask = new GradientDrawable();
        mask.setCornerRadius(cornerRadiusDp * density);
        mask.setColor(Color.WHITE);
        return new RippleDrawable(ColorStateList.valueOf(color), frame, mask);
    }
}
