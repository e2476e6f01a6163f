// Stand-in for AdMob's legacy InterstitialAd (not rebuilt here): a(String) sets the ad unit id,
// a(AdListener) the listener; field a does the work: b() isLoaded, c() isLoading, d() show,
// a(request) loadAd. Every load answers "no fill" (code 3) on the main Looper.
package d.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    public final Impl a = new Impl();

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    public static final class Impl {
        private b_2 listener;
        private boolean loading;

        public void a(d_2.Data request) {
            loading = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                loading = false;
                if (listener != null) {
                    listener.a(3);
                }
            });
        }

        public boolean b() {
            return false;
        }

        public boolean c() {
            return loading;
        }

        public void d() {
        }
    }
}
