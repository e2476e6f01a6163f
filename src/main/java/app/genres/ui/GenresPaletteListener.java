package app.genres.ui;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import b.t.a.b_2;

public class GenresPaletteListener implements b_2.d_2 {

    public final GenresAdapter.GenresViewHolder holder;

    public GenresPaletteListener(GenresAdapter.GenresViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(b_2 palette) {
        b_2.e_2 swatch = b.x.z.a(palette);
        // A missing swatch leaves the row with whatever background colour it already had.
        if (swatch != null) {
            FrameLayout rootLayout = holder.rootLayout;
            // The current layer of the row background must be a GradientDrawable, or this cast
            // throws.
            GradientDrawable gradientDrawable = (GradientDrawable) rootLayout.getBackground().getCurrent();
            final int translateColor = swatch.d;
            gradientDrawable.setColor(translateColor);
            final int newIconColor = swatch.a();
            final int panelColor = swatch.g;
        }
    }
}
