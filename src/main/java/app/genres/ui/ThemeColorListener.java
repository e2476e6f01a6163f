/*
 * Runs when a Palette finishes generating and, if Helpers finds a dominant swatch, restyles the
 * holder's row views with the theme background, the album placeholder icon, primary and secondary
 * text colors, and a dark tint on the tint icon.
 */
package app.genres.ui;

import androidx.palette.graphics.Palette;
import app.utils.Helpers;

import com.zalnotor.mp3player.music.R;

public class ThemeColorListener implements Palette.PaletteAsyncListener {

	public final ThemeHolder holder;

    public ThemeColorListener(ThemeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch vibrant = Helpers.getDominantSwatch(palette);

        // With no dominant swatch nothing is changed, so the views keep their earlier styling.
        if (vibrant != null) {
            int color = vibrant.getRgb();

            holder.viewHolder.views.container
                    .setBackgroundColor(Helpers.getBackgroundColor(holder.viewHolder.owner.context));
            holder.viewHolder.views.icon.setImageDrawable(Helpers
                    .getAlbumPlaceholder(holder.viewHolder.owner.context));
            holder.viewHolder.views.titleView
                    .setTextColor(Helpers.getTextColorPrimary(holder.viewHolder.owner.context));
            holder.viewHolder.views.subtitleView
                    .setTextColor(Helpers.getTextColorSecondary(holder.viewHolder.owner.context));
            // The tint comes from the dark floating background color resource, not from the
            // swatch.
            holder.viewHolder.views.tintIcon.setColorFilter(holder
                    .viewHolder.owner.context.getResources()
                    .getColor(R.color.background_floating_material_dark));
        }
    }

}
