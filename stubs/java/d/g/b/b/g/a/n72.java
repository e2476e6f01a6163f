// Stand-in for AdMob's internal wrapper of an AdListener (not rebuilt here): carries the listener
// to the AdLoader builder (t82).
package d.g.b.b.g.a;

import d.g.b.b.a.b_2;

public final class n72 {
    final b_2 adListener;

    public n72(b_2 adListener) {
        this.adListener = adListener;
    }
}
