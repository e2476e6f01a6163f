package app.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;

import b.t.a.b_2;
import b.x.z;

import d.d.a.v.e.c_2;
import d.d.a.v.f.g_2;
import app.genres.fragment.PaletteColorListener;

/**
 * Genres Details Target
 */
public class GenreDetailsTarget extends g_2<Bitmap> {

    public final GenreDetailsPresenterImpl presenter;


    public GenreDetailsTarget(GenreDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Bitmap resource, c_2 glideAnimation) {
        GenresDetailsFragment fragment = (GenresDetailsFragment) presenter.view;
        fragment.albumArt.setImageBitmap(resource);
        // Palette extraction is skipped when the theme value equals dark_theme, so
        // PaletteColorListener never updates the fragment's colours then.
        if (!z.a(fragment.q()).equals("dark_theme")) {
            b_2.b_3 paletteBuilder = new b_2.b_3(resource);
            paletteBuilder.a(new PaletteColorListener(fragment));
        }
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        // On failure both scrims fall back to the theme colour, so the toolbar is still coloured
        // without art.
        GenresDetailsFragment fragment = (GenresDetailsFragment) presenter.view;
        fragment.albumArt.setImageDrawable(errorDrawable);
        fragment.themeColor = z.h(fragment.getContext());
        fragment.collapsingToolbarLayout.setContentScrimColor(fragment.themeColor);
        int materialColor = z.b(fragment.themeColor);
        fragment.collapsingToolbarLayout.setStatusBarScrimColor(materialColor);
    }
}
