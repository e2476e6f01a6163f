// Stand-in for Appnext's NativeAd (not rebuilt here): nothing is ever loaded, so loadAd answers the
// listener's onError with the no-fill message on the main Looper and the assets are null.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;

public class NativeAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AppnextError(AppnextError.NO_ADS));
            }
        });
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
    }

    public String getIconURL() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public void setMediaView(MediaView mediaView) {
    }

    public String getStoreRating() {
        return null;
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
