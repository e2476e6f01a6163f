// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig, under the obfuscated names the
// code calls: fields a context, c executor, d_5 fetched configs, e activated configs, f defaults,
// g fetch handler, i metadata; a(String) is getString(String): the activated value, else the
// default, else "".
package d.g.c.t;

import android.content.Context;

import d.g.b.b.m.TaskExecutors;
import d.g.c.t.m.ConfigCacheClient;
import d.g.c.t.m.ConfigMetadataClient;
import d.g.c.t.m.f_2;
import d.g.c.t.m.k_2;

import java.util.concurrent.Executor;

public class c_2 {
    public final Context a;
    public final Executor c;
    public final ConfigCacheClient d_5;
    public final ConfigCacheClient e;
    public final ConfigCacheClient f;
    public final k_2 g;
    public final ConfigMetadataClient i;

    public c_2(Context context) {
        a = context;
        c = TaskExecutors.MAIN_THREAD;
        d_5 = new ConfigCacheClient();
        e = new ConfigCacheClient();
        f = new ConfigCacheClient();
        i = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        g = new k_2(c, d_5, i);
    }

    public String a(String key) {
        String value = valueOf(e.c(), key);
        if (value != null) {
            return value;
        }
        value = valueOf(f.c(), key);
        if (value != null) {
            return value;
        }
        return "";
    }

    private static String valueOf(f_2 container, String key) {
        if (container == null || !container.getConfigs().has(key)) {
            return null;
        }
        return container.getConfigs().optString(key);
    }
}
