/*
 * Bootstraps the whole app process on launch and exposes a few shared-preference accessors for ad
 * and platform ids. onCreate starts the push, ads and analytics SDKs, then builds the Dagger
 * component, the image loader and the permission helper. It then asks the platform to rescan the
 * device's songs, registers the default light and dark themes, and finally starts MusicService.
 * Other code reaches the dependency graph through getComponent, which stays null until
 * initComponent has run inside onCreate.
 */
package com.zalnotor.mp3player.music;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.music.player.core.ScanCompletedListener;
import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.di.module.ApiModule;
import app.di.module.LyricsApiModule;
import app.music.player.core.loader.SongLoader;
import app.music.player.core.permissions.PermissionHelper;
import app.music.player.core.util.AppUtils;
import app.utils.MediaUtils;

import com.afollestad.appthemeengine.ATE;
import com.afollestad.appthemeengine.Config;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ListenerApp extends MultiDexApplication {

    /**
     * Preference key shared by getShowPlatformId and setShowPlatformId, so both always touch the
     * same entry.
     */
    private static final String SHOW_PLATEFORM_ID = "show_plateform_id";

    /**
     * Each ad-id getter reads the default shared preferences and returns an empty string when the
     * key was never stored.
     */
    public static String getBannerAdId(Context paramContext)
    {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getString("banner_ad_id", "");
    }

    public static String getInterstitialAdId(Context paramContext)
    {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getString("intersial_ad_id", "");
    }

    public static String getNativeAdId(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("native_ad_id", "");
    }

    public static String getShowPlatformId(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SHOW_PLATEFORM_ID, "");
    }

    /**
     * commit writes synchronously on the calling thread, so a following getShowPlatformId sees the
     * new value; its boolean result is not checked.
     */
    public static void setShowPlatformId(Context paramContext, String paramString)
    {
        PreferenceManager.getDefaultSharedPreferences(paramContext).edit().putString(SHOW_PLATEFORM_ID, paramString).commit();
    }


    /**
     * Passed to YandexMetricaConfig in onCreate to activate analytics.
     */
    public String metricaApiKey = "YOUR_YANDEX_METRICA_API_KEY";

    /**
     * Null until initComponent runs in onCreate, so getComponent must not be called before then.
     */
    public AppComponent componentHolder;

    public AppComponent getComponent() {
        return componentHolder;
    }

    /**
     * Builds the universal-image-loader singleton with default settings; calls to
     * ImageLoader.getInstance() elsewhere need this init first.
     */
    public final void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Each theme is written only when ATE reports it unconfigured, so a configuration already
     * saved is kept on later launches.
     */
    public final void setupThemes() {

        if (!ATE.config(this, "light_theme").isConfigured()) {
            Config config = ATE.config(this, "light_theme");
            config.activityTheme(R.style.AppThemeLight);
            config.coloredNavigationBar(false);
            config.commit();
        }
        if (!ATE.config(this, "dark_theme").isConfigured()) {
            Config config = ATE.config(this, "dark_theme");
            config.activityTheme(R.style.AppThemeDark);
            config.coloredNavigationBar(false);
            config.usingMaterialDialogs(true);
            config.commit();
        }
    }

    /**
     * Wires both API modules with this application as their context and stores the built graph in
     * componentHolder.
     */
    public final void initComponent() {
        DaggerAppComponent.Builder daggerAppComponentBuilder = DaggerAppComponent.builder();
        daggerAppComponentBuilder.apiModule(new ApiModule(this));
        daggerAppComponentBuilder.lyricsApiModule(new LyricsApiModule(this));
        componentHolder = daggerAppComponentBuilder.build();
    }


    /**
     * KitKat and later request a per-file scan of every known song path; older releases broadcast
     * a media-mounted intent for the whole external storage root instead.
     */
    public final void scanMediaLibrary() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Skip the scan when storage access is required but not granted
            if (!MediaUtils.isMarshmallow() || PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The subscription and the path mapping run on RxJava's io scheduler, keeping this
                // work off the main thread.
                SongLoader.getAllSongs(this)
                        .map(new Func1<List<Song>, String[]>() {
                            @Override
                            public String[] call(List<Song> songs) {
                                // Copies each song's path in list order; three songs give a
                                // three-element array, and an empty library gives an empty array.
                                List<String> filePaths = new ArrayList<>();
                                int i = 0;
                                for (Song song : songs) {
                                    filePaths.add(i++, song.path);
                                }

                                return filePaths.toArray(new String[0]);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<String[]>() {
                            @Override
                            public void call(String[] fileUrls) {
                                // A null mime-type array lets the scanner infer each file's type;
                                // the listener gets a callback for each scanned path.
                                MediaScannerConnection.scanFile(getApplicationContext(), fileUrls, null, new ScanCompletedListener(ListenerApp.this));
                            }

                        });
            }
        } else {
            // Older releases rescan the media store on a media-mounted broadcast
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    @Override
    public void onCreate() {
        // Must run first so the Application base class is initialised before any SDK receives this
        // context.
        super.onCreate();

        // Notifications arriving while the app is in the foreground are still shown, and the
        // device is unsubscribed while notifications are disabled.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        AudienceNetworkAds.initialize(this);

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(metricaApiKey).build();

        // activate takes the application context, while activity auto-tracking needs the
        // Application itself to watch activity lifecycles.
        YandexMetrica.activate(this.getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        AppUtils.init();
        initComponent();
        initImageLoader();
        // Initialised before scanMediaLibrary, which is the step that calls
        // PermissionHelper.hasPermission.
        PermissionHelper.init(this);
        scanMediaLibrary();

        setupThemes();

        // From Android O a background app cannot use startService, and a service started with
        // startForegroundService must call startForeground soon after or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, MusicService.class));
        } else {
            startService(new Intent(this, MusicService.class));
        }

    }


}
