// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent, under the obfuscated names the
// code calls: a() is getDefault().
package d.g.c.t;

import android.content.Context;

public class k_2 {
    private final Context context;
    private c_2 defaultConfig;

    public k_2(Context context) {
        this.context = context;
    }

    public synchronized c_2 a() {
        if (defaultConfig == null) {
            defaultConfig = new c_2(context);
        }
        return defaultConfig;
    }
}
