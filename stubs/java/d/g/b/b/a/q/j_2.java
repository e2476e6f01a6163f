// Stand-in for AdMob's UnifiedNativeAd (not rebuilt here): a() destroy, b() getAdvertiser,
// c() getCallToAction, d() getHeadline, e() getVideoController; a_2 is
// OnUnifiedNativeAdLoadedListener. No ad is ever loaded here, so nothing implements it.
package d.g.b.b.a.q;

import d.g.b.b.a.n_2;

public abstract class j_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract n_2 e();

    public interface a_2 {
        void a(j_2 ad);
    }
}
