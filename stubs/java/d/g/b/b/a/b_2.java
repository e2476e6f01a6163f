// Stand-in for AdMob's AdListener (not rebuilt here): a() onAdClosed, a(int) onAdFailedToLoad,
// c() onAdLeftApplication, d() onAdLoaded, e() onAdOpened; every callback is empty until overridden.
package d.g.b.b.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
