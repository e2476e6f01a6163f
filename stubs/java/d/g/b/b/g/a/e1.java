// Stand-in for AdMob's internal wrapper of NativeAdOptions (not rebuilt here): only constructed.
package d.g.b.b.g.a;

import d.g.b.b.a.q.c_2;

public final class e1 {
    public e1(c_2 adOptions) {
    }
}
