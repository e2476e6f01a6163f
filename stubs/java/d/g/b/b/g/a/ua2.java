// Stand-in for AdMob's MobileAds singleton (not rebuilt here): a() is the instance;
// a(Context, appId, listener) is MobileAds.initialize, which accepts and tells the listener, if
// any, on the main Looper.
package d.g.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.g.b.b.a.t.b_2;
import d.g.b.b.a.t.c_2;

public final class ua2 {
    private static final ua2 INSTANCE = new ua2();

    private ua2() {
    }

    public static ua2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2() {
            }));
        }
    }
}
