/*
 * Serves ads from one network, picked by the platform id ListenerApp returns and matched
 * case-insensitively against admob, facebook and appnext. The constructor prepares and preloads
 * that network's interstitial, and showInterstitialAd later shows it or asks for another load.
 * Banner and native loaders are called with the views to fill. When an ad arrives, each native
 * loader inflates the given layout, passes it to the matching populate method, swaps it into the
 * frame and toggles the card. Listener classes report failures by setting adFailed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.util.EqualizerLauncher;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.g.b.b.a.f_2;
import d.g.b.b.a.i_2;
import d.g.b.b.a.n_2;
import d.g.b.b.a.o;
import d.g.b.b.a.q.j_2;
import d.g.b.b.g.a.e1;
import d.g.b.b.g.a.m3;
import d.g.b.b.g.a.m82;
import d.g.b.b.g.a.n72;
import d.g.b.b.g.a.t82;
import d.g.b.b.g.a.t9;
import d.g.b.b.g.a.ua2;
import d.g.b.b.g.a.v3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * getInstance keeps one shared instance, but the constructor is public, and the static fields are
 * shared by every instance either way.
 */
public class AdManager {

    /**
     * Context used for ids, inflation and colors in every method except loadAdmobBanner, which
     * works only with the context it is given.
     */
    public Context appContext;
    /**
     * The constructor always overwrites this default; any value other than the three names leaves
     * every interstitial branch idle.
     */
    public String adNetwork = "appnext";       //admob/facebook/appnext
    /**
     * Both interstitials are static, so building another AdManager replaces them for every
     * instance; loadFacebookInterstitial destroys the old Facebook one first.
     */
    public static Interstitial appnextInterstitial;
    public static InterstitialAd facebookInterstitial;

    /**
     * Set true by the error callback of each network's interstitial; none of these classes sets it
     * back to false.
     */
    public boolean adFailed;

    /**
     * Static flag that AdmobInterstitialListener.d() reads and clears; it runs the AdMob show call
     * only while the flag is true.
     */
    public static boolean pendingShow;  //admob Interstitial

    /**
     * Hold the newest native ad per network; each load replaces its field, and the AdMob loader
     * calls a() on the old ad before replacing it.
     */
    public j_2 unifiedNativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public NativeAd appnextNativeAd;

    /**
     * Created only for the admob network; loadAdmobAd and the AdMob show branch dereference it.
     */
    public i_2 admobInterstitial;

    public static AdManager instance;

    /**
     * Only the selected network's interstitial is built, and its first load starts here, before
     * any show call.
     */
    public AdManager(Context context) {
        appContext = context;
        adNetwork = ListenerApp.getShowPlatformId(appContext);

        // The interstitial id and listener are passed in before loadAdmobAd, so the listener gets
        // the result of this first request.
        if (adNetwork.equalsIgnoreCase("admob")) {
            admobInterstitial = new i_2(appContext);
            admobInterstitial.a(ListenerApp.getInterstitialAdId(appContext));
            admobInterstitial.a(new AdmobInterstitialListener(this, appContext));
            loadAdmobAd();
        } else if (adNetwork.equalsIgnoreCase("facebook")) {
            loadFacebookInterstitial();
        } else if (adNetwork.equalsIgnoreCase("appnext")) {
            appnextInterstitial = new Interstitial(appContext, ListenerApp.getInterstitialAdId(appContext));
            // The error callback is attached before loadAd, so a failure of this first load
            // reaches AppnextErrorListener.
            appnextInterstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
            appnextInterstitial.loadAd();
        }

    }

    /**
     * Creates the shared instance on first use; the context from that first call is kept, and
     * later calls' arguments are ignored.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    //SHOW INTERSITIAL AD
    public void showInterstitialAd(int flag) {
        Random random = new Random();
        // nextInt(flag) needs a flag of at least 1, otherwise it throws IllegalArgumentException;
        // it draws from 0 to flag - 1.
        int adsNum = random.nextInt(flag);
        Log.d("Advert random", "Ads num :- " + adsNum);
        if (adNetwork.equalsIgnoreCase("admob")) {
            // flag 1 skips the gate, since nextInt(1) is always 0 and could never equal 1.
            if (flag == 1) {
                // When a.b() is true, a.d() runs at once; otherwise loadAdmobAd runs only if a.c()
                // is false, and nothing here waits for that load.
                if (admobInterstitial != null && admobInterstitial.a.b()) {
                    admobInterstitial.a.d();
                } else {
                    if (admobInterstitial.a.c()) {
                        return;
                    } else
                        loadAdmobAd();
                }
            } else {
                // Any other flag continues only when the draw is exactly 1: flag 3 draws 0, 1 or
                // 2, so about one call in three goes on.
                if (adsNum == 1) {
                    if (admobInterstitial != null && admobInterstitial.a.b()) {
                        admobInterstitial.a.d();
                    } else {
                        if (admobInterstitial.a.c()) {
                            return;
                        } else
                            loadAdmobAd();
                    }
                } else {
                    return;
                }
            }
        } else if (adNetwork.equalsIgnoreCase("facebook")) {
            if (flag == 1) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    // Not loaded: a new load is requested and nothing is shown now; only a later
                    // call that finds it loaded shows it.
                    facebookInterstitial.loadAd();
                }
            } else {
                if (adsNum == 1) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    } else {
                        facebookInterstitial.loadAd();
                    }
                } else {
                    return;
                }
            }
        } else if (adNetwork.equalsIgnoreCase("appnext")) {
            if (flag == 1) {
                // Appnext checks for null before both showing and loading, so a missing
                // interstitial makes the call do nothing.
                if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
                    appnextInterstitial.showAd();
                } else if (appnextInterstitial != null) {
                    appnextInterstitial.loadAd();
                } else {
                    return;
                }
            } else {
                if (adsNum == 1) {
                    if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
                        appnextInterstitial.showAd();
                    } else if (appnextInterstitial != null) {
                        appnextInterstitial.loadAd();
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    //LOAD FACEBOOK INTERSITIAL
    public void loadFacebookInterstitial() {
        // Drops any previous instance first, so exactly one Facebook interstitial with this
        // listener exists after each call.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
            facebookInterstitial = null;
        }

        //create new instance for preload
        facebookInterstitial = new InterstitialAd(appContext, ListenerApp.getInterstitialAdId(appContext));
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("onError ---->", adError.getErrorMessage());
                // Only a no-fill error retries, at once and by recursion, replacing
                // facebookInterstitial before adFailed is set; other errors only mark the failure.
                if (adError.getErrorCode() == AdError.NO_FILL.getErrorCode())
                    loadFacebookInterstitial();

                adFailed = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("onAdLoaded ---->", "---->" + "onError ");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A dismissed ad is replaced by a fresh one that starts loading, so the next
                // showInterstitialAd can find one ready.
                loadFacebookInterstitial();
            }
        });
        // The listener is attached first, so this load's callbacks reach it.
        facebookInterstitial.loadAd();
    }

    //LOAD ADMOB INTERSITIAL
    public void loadAdmobAd() {
        // A default request is built on each call; admobInterstitial must already exist, and only
        // the admob path of the constructor creates it.
        d.g.b.b.a.d_2 adRequest = new d.g.b.b.a.d_2.a_2().a();
        admobInterstitial.a.a(adRequest.a);
    }

    //LOAD FACEBOOK BANNER
    public void loadFacebookBanner(final LinearLayout adContainer) {
        // Instantiate an AdView view
        AdView adView = new AdView(appContext, ListenerApp.getBannerAdId(appContext), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

    }

    //LOAD ADMOB BANNER
    public void loadAdmobBanner(Context mCtx, FrameLayout linBannerAd) {
        d.g.b.b.a.t.c_2 onInitializationCompleteListener = new d.g.b.b.a.t.c_2() {

            public void a(d.g.b.b.a.t.b_2 initializationStatus) {
                // initialization status is not used
            }
        };

        // Runs on every banner load with this call's context, and the banner request below does
        // not wait for the callback.
        ua2.a().a(mCtx, null, onInitializationCompleteListener);


        f_2 banner = new f_2(mCtx);
        banner.setAdUnitId(ListenerApp.getBannerAdId(mCtx));

        // Clearing first keeps one banner per container when this runs again for the same slot.
        linBannerAd.removeAllViews();
        linBannerAd.addView(banner);

        d.g.b.b.a.d_2 adRequest;
        // mCtx must be an Activity, because it is cast to reach the window manager; any other
        // context throws ClassCastException.
        Display display = ((Activity) mCtx).getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Container width in pixels; it is 0 until the container has been laid out.
        float adWidthPixels = linBannerAd.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels become density-independent units and are truncated: 1080 pixels at density 2.75
        // gives 392.7, kept as 392.
        int adWidth = (int) (adWidthPixels / density);

        banner.setAdSize(d.g.b.b.a.e_2.a(mCtx, adWidth));
        adRequest = new d.g.b.b.a.d_2.a_2().a();
        banner.a(adRequest);
    }

    //LOAD APPNEXT BANNER
    public void loadAppnextBanner(BannerView bannerView) {

        BannerAdRequest bannerRequest = new BannerAdRequest();
        // The placement id is looked up with appContext and the size is fixed to BANNER; the
        // request carries no extra options.
        bannerView.setPlacementId(ListenerApp.getBannerAdId(appContext));
        bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.loadAd(bannerRequest);

    }

    //LOAD ADMOB NATIVE AD
    public void loadAdmobNativeAd(final FrameLayout frameLayout, final CardView cardView, final int size, final int mMedia, final int nativeLayout) {
        // mMedia, not size, is what populateUnifiedNativeAd receives as its media switch.
        String adId = ListenerApp.getNativeAdId(appContext);
        Context context = appContext;
        EqualizerLauncher.checkNotNull(context, "context cannot be null");
        // Listeners and options are registered on this builder one call at a time; a
        // RemoteException from any of them is logged and the remaining steps still run.
        t82 adLoaderBuilder = m82.j.b.a(context, adId, new t9());

        j_2.a_2 adLoadedListener = new j_2.a_2() {

            @Override
            public void a(j_2 unifiedNativeAd) {

                // Only the newest AdMob native ad is kept in the field; the previous one gets a()
                // first.
                if (AdManager.this.unifiedNativeAd != null) {
                    AdManager.this.unifiedNativeAd.a();
                }

                // A root that is not a UnifiedNativeAdView, or any population error, is logged; by
                // then the field already holds the new ad.
                try {
                    AdManager.this.unifiedNativeAd = unifiedNativeAd;
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(appContext).inflate(nativeLayout, null);

                    populateUnifiedNativeAd(unifiedNativeAd, adView, mMedia, nativeLayout);
                    // The frame is emptied only after population succeeds, so a failed bind leaves
                    // its old content in place.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("LoadAds", "onAdFailedToLoad: ====>" + e.getMessage());
                }
            }

        };
        try {
            adLoaderBuilder.a(new v3(adLoadedListener));
        } catch (RemoteException e) {
            EqualizerLauncher.logWarning("Failed to add google native ad listener", e);
        }
        o.a_2 optionsBuilder = new o.a_2();
        optionsBuilder.a = true;
        o nativeAdOptions = new o(optionsBuilder, null);
        d.g.b.b.a.q.c_2.a_2 adOptionsBuilder = new d.g.b.b.a.q.c_2.a_2();
        adOptionsBuilder.e = nativeAdOptions;
        d.g.b.b.a.q.c_2 adOptions = adOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new e1(adOptions));
        } catch (RemoteException e) {
            EqualizerLauncher.logWarning("Failed to specify native ad options", e);
        }

        // For AdMob, this listener drives the card, not the load callback above: a(int) hides the
        // card and logs the code, and d() shows it.
        d.g.b.b.a.b_2 adListener = new d.g.b.b.a.b_2() {
            @Override
            public void a(int i) {
                cardView.setVisibility(View.GONE);
                Log.d("LoadAds", "onAdFailedToLoad: ====>" + i);
            }

            @Override
            public void d() {
                cardView.setVisibility(View.VISIBLE);
            }
        };

        try {
            adLoaderBuilder.a(new n72(adListener));
        } catch (RemoteException e) {
            EqualizerLauncher.logWarning("Failed to set AdListener.", e);
        }
        d.g.b.b.a.c_2 adLoader = null;
        // A build failure, unlike the registration failures above, ends the method after logging.
        try {
            adLoader = new d.g.b.b.a.c_2(context, adLoaderBuilder.t1());
        } catch (RemoteException e2) {
            EqualizerLauncher.logError("Failed to build AdLoader.", e2);
            // no loader, no request
            return;
        }
        adLoader.a(new d.g.b.b.a.d_2.a_2().a());

    }

    //POPULATE ADMOB NATIVE AD
    public final void populateUnifiedNativeAd(final j_2 nativeAd, UnifiedNativeAdView adView, int size, int nativeLayout) {
        // The layout must supply ad_media, ad_headline, ad_call_to_action, ad_app_icon and
        // ad_advertiser; these are registered on adView before content is set, and setNativeAd
        // runs only after all of them are filled.
        final MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // size carries the caller's mMedia: 1 shows the media view, and any other value hides it
        // with GONE.
        if (size == 1) {
            mediaView.setVisibility(View.VISIBLE);
        } else {
            mediaView.setVisibility(View.GONE);
        }

        // ads_song shows the button with c()'s text, or hides it when c() is null; other layouts
        // hide it when c() is non-null and otherwise keep the visibility the layout gives it.
        if (nativeLayout == R.layout.ads_song) {
            if (nativeAd.c() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.c());
            } else {
                adView.getCallToActionView().setVisibility(View.GONE);
            }
        } else {
            if (nativeAd.c() != null) {
                adView.getCallToActionView().setVisibility(View.GONE);

            }
        }

        // The footer background must resolve to a GradientDrawable; otherwise the cast throws into
        // the caller's catch and the slot is left unchanged.
        if (nativeLayout == R.layout.ads_album) {
            View footer = adView.findViewById(R.id.footer);
            GradientDrawable background = (GradientDrawable) footer.getBackground().getCurrent();
            background.setColor(ContextCompat.getColor(appContext, R.color.album_default_palette_color_dark));
        }

        // Assumes the delivered ad is an m3; if its field c is null the icon view is hidden,
        // otherwise the drawable c.b fills it.
        m3 nativeAdImpl = (m3) nativeAd;

        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the advertiser line's space, unlike the GONE used for the icon.
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        adView.setNativeAd(nativeAd);
        // AdLoadCallback is attached only when videoController.a() is true; its a() override does
        // nothing.
        final n_2 videoController = nativeAd.e();

        // Attach video callbacks when the ad has video.
        if (videoController.a()) {
            videoController.a(new AdLoadCallback(this));
        }
    }

    //LOAD APPNEXT NATIVE AD
    public void loadAppnextNativeAd(final FrameLayout frameLayout, final CardView cardView, final int size, final int mMedia, final int nativeLayout) {
        // Parameters are used as in the AdMob loader: mMedia, not size, becomes the media switch.
        Context mCtx = appContext;
        // Each call replaces the field; onAdLoaded below populates from its argument, the ad this
        // call loaded.
        appnextNativeAd = new NativeAd(mCtx, ListenerApp.getNativeAdId(mCtx));
        appnextNativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                super.onAdLoaded(nativeAd);

                try {
                    // The layout root must be a NativeAdView; any exception is printed and leaves
                    // the frame and card as they were.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(appContext).inflate(nativeLayout, null);
                    populateAppnextNativeAd(nativeAd, adView, mMedia, nativeLayout);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    // Unlike AdMob, the load callback itself makes the card visible, after the new
                    // view is in place.
                    cardView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void adImpression(NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
                // An error hides the whole card with GONE, so an empty slot takes no space.
                cardView.setVisibility(View.GONE);
            }
        });
        appnextNativeAd.loadAd(new NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL).setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    //POPULATE APPNEXT NATIVE AD
    public final void populateAppnextNativeAd(NativeAd appnextNativeAd, NativeAdView container, int size, int nativeLayout) {

        // na_title, na_media, progressBar and rating are dereferenced below, so a layout lacking
        // one throws, and the caller's catch leaves the slot unchanged.
        ImageView icon = container.findViewById(R.id.na_icon);
        TextView title = container.findViewById(R.id.na_title);
        com.appnext.nativeads.MediaView media = container.findViewById(R.id.na_media);
        ProgressBar progressBar = container.findViewById(R.id.progressBar);
        Button install = container.findViewById(R.id.install);
        TextView storeRating = container.findViewById(R.id.rating);
        TextView desc = container.findViewById(R.id.description);

        ArrayList arr = new ArrayList();
        arr.add(install);
        arr.add(media);


        if (size == 1) {
            media.setVisibility(View.VISIBLE);
        } else {
            media.setVisibility(View.GONE);
        }

        // Appnext's album layout has its own id, ads_album_appnext; its footer gets the same color
        // and must also be a GradientDrawable.
        if (nativeLayout == R.layout.ads_album_appnext) {
            View footer = container.findViewById(R.id.footer);
            GradientDrawable background = (GradientDrawable) footer.getBackground().getCurrent();
            background.setColor(ContextCompat.getColor(appContext, R.color.album_default_palette_color_dark));
        }


        // The progress bar is hidden unconditionally, before any ad content is set.
        progressBar.setVisibility(View.GONE);


        appnextNativeAd.downloadAndDisplayImage(icon, appnextNativeAd.getIconURL());

        title.setText(appnextNativeAd.getAdTitle());
        appnextNativeAd.setMediaView(media);


        storeRating.setText(appnextNativeAd.getStoreRating());

        // register the whole native ad view as clickable
        appnextNativeAd.registerClickableViews(container);
        appnextNativeAd.setNativeAdView(container);
    }

    //LOAD FACEBOOK NATIVE AD
    public void loadFacebookNativeAd(final FrameLayout frameLayout, final CardView cardView, final int size, final int mMedia, final int nativeLayout) {


        // Replaces the field on each call. The listener populates from the ad it is given, so each
        // slot binds the ad it loaded.
        facebookNativeAd = new com.facebook.ads.NativeAd(appContext, ListenerApp.getNativeAdId(appContext));

        // Like the Appnext listener, this one shows the card after a successful bind and hides it
        // on error; the other callbacks only log.
        com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("LoadAds", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d("LoadAds", "Native ad error! ==> " + adError.getErrorCode());
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed


                try {
                    // The root must be a NativeAdLayout; any failure is printed and leaves the
                    // slot as it was.
                    NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(appContext).inflate(nativeLayout, null);
                    populateFacebookNativeAd((com.facebook.ads.NativeAd) ad, adView, mMedia, nativeLayout);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    cardView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("LoadAds", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("LoadAds", "Native ad impression logged!");
            }
        };
        // Set before loadAd so this load's result reaches the listener.
        facebookNativeAd.setAdListener(nativeAdListener);
        facebookNativeAd.loadAd();
    }

    //POPULATE FACEBOOK NATIVE AD
    public final void populateFacebookNativeAd(com.facebook.ads.NativeAd nativeAd, NativeAdLayout nativeAdLayout, int size, int nativeLayout) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Facebook shares the ads_album id with AdMob; the same footer color and GradientDrawable
        // rule apply.
        if (nativeLayout == R.layout.ads_album) {
            View footer = nativeAdLayout.findViewById(R.id.footer);
            GradientDrawable background = (GradientDrawable) footer.getBackground().getCurrent();
            background.setColor(ContextCompat.getColor(appContext, R.color.album_default_palette_color_dark));
        }
        com.facebook.ads.MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);

        if (size == 1) {
            nativeAdMedia.setVisibility(View.VISIBLE);
        } else {
            nativeAdMedia.setVisibility(View.GONE);
        }

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The media view is registered as clickable even when size has hidden it.
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // Register the icon, media and call-to-action views to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
