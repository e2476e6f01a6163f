// Stand-in for AdMob's NativeAdOptions and NativeAdOptions.Builder (not rebuilt here): builder
// field e holds the VideoOptions; a() builds.
package d.g.b.b.a.q;

import d.g.b.b.a.o;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public o e;

        public c_2 a() {
            return new c_2();
        }
    }
}
