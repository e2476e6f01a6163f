// Stand-in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (the code names only the
// fields that hold it): field a is its SharedPreferences, a(settings) is setConfigSettings(settings).
package d.g.c.t.m;

import android.content.SharedPreferences;

import d.g.c.t.h_2;

public class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }

    public void a(h_2 settings) {
        a.edit().putBoolean("is_developer_mode_enabled", settings.a).commit();
    }
}
