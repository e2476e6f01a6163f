// Stand-in for com.afollestad.appthemeengine.Config (app theme engine), with the members the code
// calls. Each key's values are kept in its own SharedPreferences file.
package com.afollestad.appthemeengine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.zalnotor.mp3player.music.R;

/**
 * The chained setters only stage values on the one editor made at construction, and nothing is
 * written until commit, which also sets is_configured. Readers fall back to colorAccent, or to
 * theme 0, when a key holds nothing.
 */
public class Config {
    static final String IS_CONFIGURED = "is_configured";
    static final String ACTIVITY_THEME = "activity_theme";
    static final String COLORED_NAVIGATION_BAR = "colored_navigation_bar";
    static final String USING_MATERIAL_DIALOGS = "using_material_dialogs";
    static final String ACCENT_COLOR = "accent_color";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    Config(Context context, String key) {
        prefs = prefs(context, key);
        editor = prefs.edit();
    }

    static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences("ate_config_" + key, Context.MODE_PRIVATE);
    }

    public boolean isConfigured() {
        return prefs.getBoolean(IS_CONFIGURED, false);
    }

    public Config activityTheme(int activityTheme) {
        editor.putInt(ACTIVITY_THEME, activityTheme);
        return this;
    }

    public Config coloredNavigationBar(boolean coloredNavigationBar) {
        editor.putBoolean(COLORED_NAVIGATION_BAR, coloredNavigationBar);
        return this;
    }

    public Config usingMaterialDialogs(boolean usingMaterialDialogs) {
        editor.putBoolean(USING_MATERIAL_DIALOGS, usingMaterialDialogs);
        return this;
    }

    public void commit() {
        editor.putBoolean(IS_CONFIGURED, true).commit();
    }

    public static int accentColor(Context context, String key) {
        return prefs(context, key).getInt(ACCENT_COLOR, ContextCompat.getColor(context, R.color.colorAccent));
    }

    static int activityTheme(Context context, String key) {
        return prefs(context, key).getInt(ACTIVITY_THEME, 0);
    }
}
