/*
 * Applies a loaded album cover to the genre details header and themes the screen from it. On
 * success the bitmap is shown and, outside the dark theme, a Palette is generated asynchronously
 * and handed to PaletteColorListener with the fragment. On failure the error drawable is shown and
 * both scrims fall back to the app's primary color.
 */
package app.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;

import androidx.palette.graphics.Palette;
import app.utils.Helpers;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import app.genres.fragment.PaletteColorListener;

/**
 * Genres Details Target
 */
public class GenreDetailsTarget extends SimpleTarget<Bitmap> {

    public final GenreDetailsPresenterImpl presenter;


    public GenreDetailsTarget(GenreDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        GenresDetailsFragment fragment = (GenresDetailsFragment) presenter.view;
        fragment.albumArt.setImageBitmap(resource);
        // In the dark theme no palette is built, so the header colors are left as they are.
        if (!Helpers.getATEKey(fragment.getActivity()).equals("dark_theme")) {
            Palette.Builder paletteBuilder = new Palette.Builder(resource);
            // generate works off the main thread and reports to the listener when done.
            paletteBuilder.generate(new PaletteColorListener(fragment));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        GenresDetailsFragment fragment = (GenresDetailsFragment) presenter.view;
        fragment.albumArt.setImageDrawable(errorDrawable);
        // Stored on the fragment so other code there can read the chosen color.
        fragment.themeColor = Helpers.getPrimaryColor(fragment.getContext());
        fragment.collapsingToolbarLayout.setContentScrimColor(fragment.themeColor);
        // The status bar scrim uses a color derived from the theme color instead of the theme
        // color itself.
        int materialColor = Helpers.getStatusBarColor(fragment.themeColor);
        fragment.collapsingToolbarLayout.setStatusBarScrimColor(materialColor);
    }
}
