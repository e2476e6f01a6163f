// Stand-in for AdMob's AdLoader (not rebuilt here): built from the loader builder's t1();
// a(AdRequest) is loadAd, which answers "no fill" (code 3) to the builder's AdListener on the main
// Looper.
package d.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.g.b.b.g.a.t82;

public final class c_2 {
    private final t82 builder;

    public c_2(Context context, t82 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adListener != null) {
                builder.adListener.a(3);
            }
        });
    }
}
