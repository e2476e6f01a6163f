// Stand-in for AdMob's internal UnifiedNativeAd implementation (not rebuilt here): field c is the
// icon (getIcon()), whose field b is its Drawable. No ad ever loads, so none is made.
package d.g.b.b.g.a;

import android.graphics.drawable.Drawable;

import d.g.b.b.a.q.j_2;

public abstract class m3 extends j_2 {
    public Image c;

    public static final class Image {
        public Drawable b;
    }
}
