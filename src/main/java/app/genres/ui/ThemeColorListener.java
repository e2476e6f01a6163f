package app.genres.ui;

import b.t.a.b_2;
import b.x.z;

import uk.co.chrisjenx.calligraphy.R;

public class ThemeColorListener implements b_2.d_2 {

	public final ThemeHolder holder;

    public ThemeColorListener(ThemeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(b_2 palette) {
        b_2.e_2 vibrant = z.a(palette);

        // Nothing is restyled when the palette yields no swatch.
        if (vibrant != null) {
            int color = vibrant.d;

            holder.viewHolder.views.container
                    .setBackgroundColor(z.g(holder.viewHolder.owner.context));
            holder.viewHolder.views.icon.setImageDrawable(z
                    .b(holder.viewHolder.owner.context));
            holder.viewHolder.views.titleView
                    .setTextColor(z.i(holder.viewHolder.owner.context));
            holder.viewHolder.views.subtitleView
                    .setTextColor(z.j(holder.viewHolder.owner.context));
            // The icon tint comes from a fixed colour resource, not from the palette.
            holder.viewHolder.views.tintIcon.setColorFilter(holder
                    .viewHolder.owner.context.getResources()
                    .getColor(R.color.background_floating_material_dark));
        }
    }

}
