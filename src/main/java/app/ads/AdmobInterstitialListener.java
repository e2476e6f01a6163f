/*
 * Reacts to callbacks of AdManager's AdMob interstitial: a() requests a new ad, a(int) logs the
 * code and sets adFailed, and d() runs a.d() only if pendingShow is set.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

public class AdmobInterstitialListener extends AdListenerAdapter {
    public final AdManager adManager;

    public AdmobInterstitialListener(AdManager adManager, Context context) {
        super(context);
        this.adManager = adManager;
    }

    @Override
    public void a() {
        // Loads a fresh ad after a() so the next showInterstitialAd call finds one ready.
        adManager.loadAdmobAd();
    }

    @Override
    public void a(int i) {
        super.a(i);
        Log.d("LoadAds", "onAdFailedToLoad: ====>" + i);
        adManager.adFailed = true;
    }

    @Override
    public void d() {
        System.out.println(">>>> is is ad:::" + AdManager.pendingShow);
        if (AdManager.pendingShow) {
            adManager.admobInterstitial.a.d();
        }
        // Cleared either way, so one pending request leads to at most one show.
        AdManager.pendingShow = false;
    }
}
