// Stand-in for Facebook Audience Network's banner AdView (not rebuilt here): a plain FrameLayout
// that stays empty; with no listener set, loadAd's "no fill" goes unheard.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
