// Stand-in for AdMob's AdRequest and AdRequest.Builder (not rebuilt here): the builder's a() builds
// the request; field a is the request data the loaders take, and carries nothing here.
package d.g.b.b.a;

public final class d_2 {
    public final Data a = new Data();

    public static final class Data {
    }

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
