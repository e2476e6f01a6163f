// Stand-in for Facebook Audience Network's InterstitialAd (not rebuilt here): nothing is ever
// loaded. loadAd answers the listener's onError on the main Looper: no fill, or, as the service
// does, load too frequently when the same placement had a no fill less than 30 minutes before.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd implements Ad {
    private static final long RELOAD_INTERVAL_MS = 30 * 60 * 1000L;
    private static final Map<String, Long> lastNoFill = new HashMap<>();

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            Long last = lastNoFill.get(placementId);
            if (last != null && now - last < RELOAD_INTERVAL_MS) {
                listener.onError(this, AdError.LOAD_TOO_FREQUENTLY);
            } else {
                lastNoFill.put(placementId, now);
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        destroyed = true;
    }
}
