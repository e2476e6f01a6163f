// Stand-in for com.afollestad.appthemeengine.Config (app theme engine), under the obfuscated names the
// code calls: b() isConfigured(), a(int) activityTheme(int), a(boolean) coloredNavigationBar(boolean),
// b(boolean) usingMaterialDialogs(boolean), a() commit(); static a(Context, String key) is
// accentColor(Context, key). Each key's values are kept in its own SharedPreferences file.
package d.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.zalnotor.mp3player.music.R;

public class g_2 {
    static final String IS_CONFIGURED = "is_configured";
    static final String ACTIVITY_THEME = "activity_theme";
    static final String COLORED_NAVIGATION_BAR = "colored_navigation_bar";
    static final String USING_MATERIAL_DIALOGS = "using_material_dialogs";
    static final String ACCENT_COLOR = "accent_color";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    g_2(Context context, String key) {
        prefs = prefs(context, key);
        editor = prefs.edit();
    }

    static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences("ate_config_" + key, Context.MODE_PRIVATE);
    }

    public boolean b() {
        return prefs.getBoolean(IS_CONFIGURED, false);
    }

    public g_2 a(int activityTheme) {
        editor.putInt(ACTIVITY_THEME, activityTheme);
        return this;
    }

    public g_2 a(boolean coloredNavigationBar) {
        editor.putBoolean(COLORED_NAVIGATION_BAR, coloredNavigationBar);
        return this;
    }

    public g_2 b(boolean usingMaterialDialogs) {
        editor.putBoolean(USING_MATERIAL_DIALOGS, usingMaterialDialogs);
        return this;
    }

    public void a() {
        editor.putBoolean(IS_CONFIGURED, true).commit();
    }

    public static int a(Context context, String key) {
        return prefs(context, key).getInt(ACCENT_COLOR, ContextCompat.getColor(context, R.color.colorAccent));
    }

    static int activityTheme(Context context, String key) {
        return prefs(context, key).getInt(ACTIVITY_THEME, 0);
    }
}
