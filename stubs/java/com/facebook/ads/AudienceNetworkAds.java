// Stand-in for Facebook Audience Network's AudienceNetworkAds (not rebuilt here): initialize
// accepts and does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
