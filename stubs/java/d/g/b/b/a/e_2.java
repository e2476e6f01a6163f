// Stand-in for AdMob's AdSize (not rebuilt here): a(Context, int) is
// getCurrentOrientationAnchoredAdaptiveBannerAdSize.
package d.g.b.b.a;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static e_2 a(Context context, int width) {
        return new e_2();
    }
}
