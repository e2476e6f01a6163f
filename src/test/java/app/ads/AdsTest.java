/*
 * Checks ad loading for each network under Robolectric. setUp clears AdManager's static manager
 * and shared interstitials. choose then writes the network and its three ad ids into the default
 * preferences, as the splash does. Each test builds an AdManager or a GenresAdapter ad row and
 * idles the main looper so loads and no-fill failures are delivered before anything is asserted.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.ui.activity.MainActivity;
import com.zalnotor.mp3player.music.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.genres.ui.GenresAdapter;

/**
 * The ad network and its ids come from the Remote Config defaults through the splash; AdManager asks the chosen
 * network for banners, interstitials and native ads, and every network's stand-in answers "no fill".
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The two loop tests walk these names in order, with one round per network.
     */
    private static final String[] NETWORKS = {"admob", "facebook", "appnext"};
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
        // a device starts each run without the manager and the networks' shared interstitials
        AdManager.instance = null;
        AdManager.facebookInterstitial = null;
        AdManager.appnextInterstitial = null;
        // A plain Activity serves as context for the ad views, and its started intents and
        // finishing state are what the interstitial test inspects.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the splash would have stored for this network. */
    private void choose(String network) {
        ListenerApp.setShowPlatformId(app, network);
        // commit returns after the write, so the ids are in place before an AdManager is built.
        // The key names are read as they stand.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("banner_ad_id", network + "-banner-id")
                .putString("intersial_ad_id", network + "-interstitial-id")
                .putString("native_ad_id", network + "-native-id").commit();
    }

    @Test
    public void splashStoresTheDefaultNetworkAndIdsAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the splash's posted work so the stored network and ids can be read.
        TestDevice.idle();
        assertEquals("admob", ListenerApp.getShowPlatformId(app));
        assertEquals("admob-banner-id", ListenerApp.getBannerAdId(app));
        assertEquals("admob-interstitial-id", ListenerApp.getInterstitialAdId(app));
        assertEquals("admob-native-id", ListenerApp.getNativeAdId(app));
        // Advances the clock 1500 ms so the splash's delayed start of the next screen fires.
        TestDevice.idleFor(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachNetworksBannerGoesIntoItsContainer() {
        choose("admob");
        FrameLayout admobContainer = new FrameLayout(activity);
        new AdManager(activity).loadAdmobBanner(activity, admobContainer);
        // The banner is added as the container's first child right away, without any idling.
        assertTrue(admobContainer.getChildAt(0) instanceof d.g.b.b.a.f_2);

        choose("facebook");
        LinearLayout facebookContainer = new LinearLayout(activity);
        new AdManager(activity).loadFacebookBanner(facebookContainer);
        assertTrue(facebookContainer.getChildAt(0) instanceof com.facebook.ads.AdView);

        choose("appnext");
        final String[] requested = new String[2];
        // setPlacementId records the id, and loadAd copies it into requested[1] only when it runs.
        // The assertion therefore shows the chosen network's banner id was set before the load.
        BannerView appnextBanner = new BannerView(activity, null) {
            @Override public void setPlacementId(String placementId) { requested[0] = placementId; }
            @Override public void loadAd(BannerAdRequest request) { requested[1] = requested[0]; }
        };
        new AdManager(activity).loadAppnextBanner(appnextBanner);
        assertEquals("appnext-banner-id", requested[1]);
    }

    @Test
    public void interstitialWithFlagOneAsksTheChosenNetworkAndNoFillLeavesTheScreen() {
        for (String network : NETWORKS) {
            choose(network);
            AdManager manager = new AdManager(activity);
            // Lets work begun by the constructor settle before adFailed is reset, so an earlier
            // failure cannot satisfy the check.
            TestDevice.idle();
            manager.adFailed = false;
            // With 1, a no fill must set adFailed while neither starting an activity nor finishing
            // this one.
            manager.showInterstitialAd(1);
            TestDevice.idle();
            assertTrue(network + " answered", manager.adFailed);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void genreListAdRowHidesItsCardOnNoFill() {
        FrameLayout parent = new FrameLayout(activity);
        for (String network : NETWORKS) {
            choose(network);
            // Cleared every round, as setUp does once, so the row does not start from the previous
            // round's AdManager.instance.
            AdManager.instance = null;
            GenresAdapter.AdViewHolder row = (GenresAdapter.AdViewHolder)
                    new GenresAdapter(activity, "genres").onCreateViewHolder(parent, 2);
            assertEquals(View.VISIBLE, row.adCard.getVisibility());
            TestDevice.idle();
            // The card is visible when created and gone once idling delivers the failure. The
            // network name in the message tells which round failed.
            assertEquals(network, View.GONE, row.adCard.getVisibility());
        }
    }

    @Test
    public void unknownNetworkLoadsNothing() {
        choose("othernetwork");
        AdManager manager = new AdManager(activity);
        manager.showInterstitialAd(1);
        GenresAdapter.AdViewHolder row = (GenresAdapter.AdViewHolder)
                new GenresAdapter(activity, "genres").onCreateViewHolder(new FrameLayout(activity), 2);
        TestDevice.idle();
        // An unrecognised network loads no interstitial anywhere, reports no failure, leaves the
        // card visible and adds no view to the ad layout.
        assertNull(manager.admobInterstitial);
        assertNull(AdManager.facebookInterstitial);
        assertNull(AdManager.appnextInterstitial);
        assertFalse(manager.adFailed);
        assertEquals(View.VISIBLE, row.adCard.getVisibility());
        assertEquals(0, row.adLayout.getChildCount());
    }
}
