package app.genres.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A themed list row as ThemeColorListener restyles it: the row's views, and the list (owner) whose
 * context gives the theme colours.
 */
public class ThemeHolder {
    public RowHolder viewHolder;

    public static class RowHolder {
        public RowViews views;
        public Owner owner;
    }

    public static class RowViews {
        public View container;
        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView tintIcon;
    }

    public static class Owner {
        public Context context;
    }
}
