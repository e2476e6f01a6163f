// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder (b_2),
// under the obfuscated names the code calls: field a is the developer-mode flag, new h_2(builder, null)
// is builder.build().
package d.g.c.t;

public class h_2 {
    public final boolean a;

    public h_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public boolean a;
    }
}
