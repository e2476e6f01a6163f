// Stand-in for AdMob's VideoOptions and VideoOptions.Builder (not rebuilt here): builder field a is
// startMuted; new o(builder, null) builds.
package d.g.b.b.a;

public final class o {
    public o(a_2 builder, Object unused) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
