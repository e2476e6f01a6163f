/*
 * Tints a genre row's background with the dominant swatch of its album-art palette, as the async
 * callback for the Palette generation started in GenresAdapter.
 */
package app.genres.ui;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import androidx.palette.graphics.Palette;

public class GenresPaletteListener implements Palette.PaletteAsyncListener {

    public final GenresAdapter.GenresViewHolder holder;

    public GenresPaletteListener(GenresAdapter.GenresViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGenerated(Palette palette) {
        // A null swatch leaves the background as it was.
        Palette.Swatch swatch = app.utils.Helpers.getDominantSwatch(palette);
        if (swatch != null) {
            FrameLayout rootLayout = holder.rootLayout;
            // The row background's current drawable must be a GradientDrawable; setColor replaces
            // that shape's fill.
            GradientDrawable gradientDrawable = (GradientDrawable) rootLayout.getBackground().getCurrent();
            final int translateColor = swatch.getRgb();
            gradientDrawable.setColor(translateColor);
            final int newIconColor = swatch.getBodyTextColor();
            final int panelColor = swatch.getTitleTextColor();
        }
    }
}
