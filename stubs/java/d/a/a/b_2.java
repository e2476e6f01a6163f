// Stand-in for com.afollestad.appthemeengine.ATE (app theme engine), under the obfuscated names the
// code calls: a(Context, String key) is config(Context, key).
package d.a.a;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static g_2 a(Context context, String key) {
        return new g_2(context, key);
    }
}
