// Stand-in for AdMob's internal wrapper of an OnUnifiedNativeAdLoadedListener (not rebuilt here):
// no ad ever loads, so the listener is never called.
package d.g.b.b.g.a;

import d.g.b.b.a.q.j_2;

public final class v3 {
    public v3(j_2.a_2 listener) {
    }
}
