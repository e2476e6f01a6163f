package app.genres.fragment;

import androidx.palette.graphics.Palette;

import app.utils.Helpers;

import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;

/**
 * Colours the genre page's toolbar scrims from the palette of its art.
 */
public class PaletteColorListener implements Palette.PaletteAsyncListener {

    public final GenresDetailsFragment fragment;

    public PaletteColorListener(GenresDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch swatch = Helpers.getDominantSwatch(palette);
        // Without a swatch the scrims keep their colours.
        if (swatch != null) {
            fragment.themeColor = swatch.getRgb();
            fragment.collapsingToolbarLayout.setContentScrimColor(fragment.themeColor);
            fragment.collapsingToolbarLayout.setStatusBarScrimColor(Helpers.getStatusBarColor(fragment.themeColor));
        }
    }
}
