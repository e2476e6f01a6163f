/*
 * Hosts the player's library screen. onCreate picks the theme, loads a banner ad when a network is
 * up, and maps intent actions to start-page runnables. It then checks storage permissions before
 * showing the start page chosen from the launching intent's action. Each navigation runnable
 * replaces or stacks a fragment in fragment_container, and several also trigger an interstitial.
 * The drawer listener, toolbar menu and back handling work on that same container. A view intent's
 * file path is sent to the playback service after a short delay, and SongKey events from the RxBus
 * are handled on the main thread until onDestroy unregisters them.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.music.ipc.MusicUtils;
import app.music.ipc.RxBus;
import app.ads.AdManager;
import app.model.SongKey;
import app.music.player.core.permissions.PermissionCallback;
import app.music.player.core.permissions.PermissionHelper;
import app.playback.listeners.BackStackListener;
import app.playback.listeners.ChangeEventAction;
import app.playback.listeners.ErrorHandlerAction;
import app.playback.listeners.MainPlayerActivity;
import app.playback.listeners.StoragePermissionClickListener;
import app.utils.MediaUtils;

import androidx.fragment.app.FragmentTransaction;
import app.utils.Helpers;

import butterknife.ButterKnife;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.appnext.banners.BannerView;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.fragment.AlbumDetailFragment;
import com.zalnotor.mp3player.music.ui.fragment.ArtistDetailFragment;
import com.zalnotor.mp3player.music.ui.fragment.FoldersFragment;
import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;
import com.zalnotor.mp3player.music.ui.fragment.MainFragment;
import com.zalnotor.mp3player.music.ui.fragment.PlayRankingFragment;
import com.zalnotor.mp3player.music.ui.fragment.PlaylistFragment;
import com.zalnotor.mp3player.music.ui.fragment.SearchFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends MainPlayerActivity implements ATEActivityThemeCustomizer {

    /**
     * Filled by ButterKnife.bind in onCreate, like panelLayout and navigationView, so these stay
     * null until setContentView and bind have run.
     */
    public DrawerLayout mDrawerLayout;
    public RelativeLayout panelLayout;
    public NavigationView navigationView;
    /**
     * Intent action captured in onCreate; showStartPage uses it as the key into navigationActions,
     * and onCreate compares it with ACTION_VIEW.
     */
    public String action;
    /**
     * Filled in onCreate with four entries; showStartPage falls back to navigateLibrary for any
     * action not present, including a null action.
     */
    public Map<String, Runnable> navigationActions = new HashMap<>();
    public Runnable pendingTask;
    /**
     * Created during field initialisation, so it posts to the thread that constructs the activity;
     * onCreate uses it for the 700 ms delayed drawer setup.
     */
    public Handler handler = new Handler();
    public boolean isDarkTheme;

    /**
     * Set once the panel's topContainer view is found after a focus change, and never reset
     * afterwards.
     */
    public boolean topContainerFound = false;
    public AdManager adHelper;
    public String adNetwork;

    /**
     * Receives the outcome of PermissionHelper.request: a denial shows a snackbar, a grant shows
     * the start page, and a refusal does nothing.
     */
    public final PermissionCallback permissionCallback = new PermissionCallback() {

        @Override
        public void permissionDenied(String[] permissions) {
            // The message depends only on how many permissions were denied: an array of one picks
            // the single message, and both storage permissions pick the "all" message.
            Snackbar snackbar = Snackbar.make(panelLayout,
                    permissions.length == 1
                    ? R.string.permission_single_denied
                    : R.string.permission_all_denied,
                    Snackbar.LENGTH_SHORT);
            snackbar.show();
        }

        @Override
        public void permissionGranted() {
            showStartPage();
        }

        @Override
        public void permissionRefused() {
        }
    };

    /**
     * Default start page; commitAllowingStateLoss lets it run from permission or activity-result
     * callbacks without throwing if the activity state has already been saved.
     */
    public Runnable navigateLibrary = new Runnable() {
        @Override
        public void run() {
            MainFragment fragment = MainFragment.newInstance("navigate_all_song");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    };

    public Runnable navigatePlaylist = new Runnable() {
        @Override
        public void run() {
            PlaylistFragment fragment = new PlaylistFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hides the current fragment before replacing it within the same transaction.
            transaction.hide(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            // Shown after the commit is queued, so the ad and the new fragment appear together.
            adHelper.showInterstitialAd(3);
        }
    };

    public Runnable navigateFavourites = new Runnable() {
        @Override
        public void run() {
            MainFragment fragment = MainFragment.newInstance("navigate_playlist_favourate");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            adHelper.showInterstitialAd(3);
        }
    };

    public Runnable navigateFolders = new Runnable() {
        @Override
        public void run() {
            FoldersFragment fragment = new FoldersFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            adHelper.showInterstitialAd(3);
        }
    };

    public Runnable navigateRecentPlay = new Runnable() {
        @Override
        public void run() {
            MainFragment fragment = MainFragment.newInstance("navigate_playlist_recentplay");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            adHelper.showInterstitialAd(3);
        }
    };

    public Runnable navigateRecentAdd = new Runnable() {
        @Override
        public void run() {
            MainFragment fragment = MainFragment.newInstance("navigate_playlist_recentadd");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            adHelper.showInterstitialAd(3);
        }
    };

    /**
     * Same pattern as the other list pages, but without an interstitial.
     */
    private Runnable navigatePlayCount = new Runnable() {
        @Override
        public void run() {
            PlayRankingFragment fragment = new PlayRankingFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    };

    /**
     * Adds the search fragment on top instead of replacing, and records it on the back stack. Back
     * then removes the search and reverses the hide, so the previous page returns unchanged.
     */
    public Runnable navigateSearch =  new Runnable() {
        @Override
        public void run() {
            SearchFragment fragment = new SearchFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.add(R.id.fragment_container, fragment);
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    };

    public Runnable openSettings = new Runnable() {

        @Override
        public void run() {
            Intent settingIntent = new Intent(MainActivity.this, SettingActivity.class);
            MainActivity.this.startActivity(settingIntent);
            adHelper.showInterstitialAd(3);
        }
    };

    /**
     * Expects the launching intent to carry extras with album_id and album_name; the artist and
     * genres runnables follow the same pattern with their own keys.
     */
    public Runnable navigateAlbum = new Runnable() {
        @Override
        public void run() {
            AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(getIntent().getExtras().getLong("album_id"),
                    getIntent().getExtras().getString("album_name"), false, null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    };

    public Runnable navigateArtist = new Runnable() {
        @Override
        public void run() {
            ArtistDetailFragment fragment = ArtistDetailFragment.newInstance(getIntent().getExtras().getLong("artist_id"),
                    getIntent().getExtras().getString("artist_name"), false, null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    };

    public Runnable navigateGenres = new Runnable() {
        @Override
        public void run() {
            GenresDetailsFragment fragment = GenresDetailsFragment.newInstance(getIntent().getExtras().getLong("genres_id"),
                    getIntent().getExtras().getString("genres_name"), false, null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        action = getIntent().getAction();
        // Set before super.onCreate so getActivityTheme(), which reads this flag, returns the
        // chosen theme if the superclass asks for it during setup.
        isDarkTheme = Helpers.getATEKey(this).equals("dark_theme");
        // The theme flag is computed before the superclass setup, which may read it through
        // getActivityTheme.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the required views exist; otherwise
        // findRequiredViewAsType fails.
        ButterKnife.bind(this);

        adHelper = AdManager.getInstance(this);
        adNetwork = ListenerApp.getShowPlatformId(this);
        // The banner is requested only when an active network is connected at creation time;
        // nothing here retries later.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            loadBannerAd();
        }

        navigationActions.put("navigate_library", navigateLibrary);
        navigationActions.put("navigate_album", navigateAlbum);
        navigationActions.put("navigate_artist", navigateArtist);
        navigationActions.put("navigate_genres", navigateGenres);

        navigationView.setItemTextColor(ColorStateList.valueOf(Color.WHITE));
        navigationView.inflateHeaderView(R.layout.nav_header);

        // The drawer listener is attached after 700 ms, so drawer taps before then are not handled
        // by this activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupNavigationListener(navigationView);
                onSetupComplete();
            }
        }, 700);
        // From Marshmallow on, missing read or write storage permission leads either to a
        // rationale snackbar or to a direct request. The start page is not shown from this branch,
        // so it waits for the permission flow to finish. Below Marshmallow, or with both
        // permissions held, the start page is shown at once.
        if (MediaUtils.isMarshmallow()) {
            if (!PermissionHelper.hasPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !PermissionHelper.hasPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    final StoragePermissionClickListener listenerClick = new StoragePermissionClickListener(this);
                    Snackbar snackbar = Snackbar.make(panelLayout, "Listener will need to read external storage to display songs on your device.", Snackbar.LENGTH_INDEFINITE);
                    CharSequence actionName = getString(android.R.string.ok);
                    snackbar.setAction(actionName, listenerClick);
                    snackbar.show();
                } else {
                    PermissionHelper.request(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            permissionCallback);
                }
            } else {
                showStartPage();

            }
        } else {
            showStartPage();
        }

        // BackStackListener is built with this activity and gets every back-stack change,
        // including pops from search and drawer entries.
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackListener backStackListener = new BackStackListener(this);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        // For a view intent, after 350 ms the file path from the intent data goes to the playback
        // service. setDataSource is called only if MusicUtils.service is non-null at that moment,
        // a RemoteException is ignored, and the token is unbound right after.
        if (Intent.ACTION_VIEW.equals(action)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MusicUtils.ServiceToken token = MusicUtils.bindToService(MainActivity.this, MainActivity.this);

                    String path = getIntent().getData().getPath();
                    if (MusicUtils.service != null)
                        try {
                            MusicUtils.service.setDataSource(path);
                        } catch (RemoteException e) {
                        }
                    MusicUtils.unbindFromService(token);
                }
            }, 350);

        }

        // SongKey events are subscribed on the io scheduler and observed on the main thread, so
        // ChangeEventAction can touch views. The subscription is registered under this activity so
        // that onDestroy can release it.
        Subscription rxSubscription = RxBus.getInstance().bus
                .ofType(SongKey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeEventAction(MainActivity.this),
                        new ErrorHandlerAction(MainActivity.this));
        RxBus.getInstance().register(this, rxSubscription);

    }

    /**
     * Static entry point that lets other classes holding the activity trigger showStartPage.
     */
    public static void launchStartPage(MainActivity activity) {
        activity.showStartPage();
    }

    public final void setupNavigationListener(NavigationView navigationView) {
        // Unlike the runnables, drawer items add the new fragment on top with a back-stack entry
        // instead of replacing. Back therefore returns to the earlier page, and repeated taps
        // stack more fragments.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Fragment fragment = null;
                // Any id not listed leaves fragment null, and nothing is committed.
                switch(item.getItemId()){
                    case R.id.nav_all:
                        fragment = MainFragment.newInstance("navigate_all_song");
                        break;
                    case R.id.nav_playlist:
                        fragment = new PlaylistFragment();
                        break;
                    case R.id.nav_favourite:
                        fragment = MainFragment.newInstance("navigate_playlist_favourate");
                        break;
                    case R.id.nav_folder:
                        fragment = new FoldersFragment();
                        break;
                    case R.id.nav_recent:
                        fragment = MainFragment.newInstance("navigate_playlist_recentplay");
                        break;
                    case R.id.nav_recent_add:
                        fragment = MainFragment.newInstance("navigate_playlist_recentadd");
                        break;
                    case R.id.nav_play_count:
                        fragment = new PlayRankingFragment();
                        break;
                }

                if(fragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment_container, fragment);
                    transaction.addToBackStack((String) null);
                    transaction.commit();
                }

                // Returning false leaves the tapped item unmarked as selected in the
                // NavigationView.
                return false;
            }
        });
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity matches with MATCH_DEFAULT_ONLY; an empty result list
        // gives false.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Empty hook run right after the delayed navigation listener setup.
     */
    public final void onSetupComplete() {
    }

    @Override
    public int getActivityTheme() {
        // Chooses between the dark and light styles from the flag set in onCreate.
        return isDarkTheme ? R.style.AppThemeDark : R.style.AppThemeLight;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 2, and only on Marshmallow or later. The start page is shown
        // when the app still cannot write system settings; otherwise only a log line is written.
        if (requestCode == 2 &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                showStartPage();
            } else {
                Log.d("MainActivity", "Denied or Grant permission Manually");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true makes the menu prepared by the superclass display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // For Home, the fragment in fragment_container decides the action. On top-level
                // pages (MainFragment, PlaylistFragment, PlayRankingFragment, FoldersFragment) the
                // drawer opens; 8388611 is Gravity.START. On any other page, such as a detail or
                // search fragment, back navigation runs.
                Fragment fragment  = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                boolean isCondition = fragment instanceof MainFragment || fragment instanceof PlaylistFragment
                        || fragment instanceof PlayRankingFragment || fragment instanceof FoldersFragment;
                if(isCondition)
                    mDrawerLayout.openDrawer(8388611);
                else getOnBackPressedDispatcher().onBackPressed();
                return true;
            case R.id.action_search:
                // The interstitial is requested first, and the search fragment is added 1500 ms
                // later.
                adHelper.showInterstitialAd(1);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        navigateSearch.run();
                    }
                }, 1500);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so events stop reaching this activity after
        // destruction.
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Requests one interstitial for each AlbumDetailFragment held by the fragment manager,
        // then lets the normal back handling run.
        List<Fragment> riverFragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment :riverFragments){
            if (fragment != null) {
                if (fragment instanceof AlbumDetailFragment) {
                    adHelper.showInterstitialAd(1);
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Forwards the request code and results to PermissionHelper, which reports back through
        // permissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Check if we have a top container and this is fully loaded
        if (!topContainerFound && panelLayout.findViewById(R.id.topContainer) != null) {
            topContainerFound = true;
        }
    }

    public void loadBannerAd() {
        // The platform id is compared case-insensitively, and each network uses its own container
        // view. Any other value loads no banner.
        if(adNetwork.equalsIgnoreCase("admob")) {
            FrameLayout frameLayout =
                    findViewById(R.id.adContainer);
            adHelper.loadAdmobBanner(this, frameLayout);
        }
        else if(adNetwork.equalsIgnoreCase("facebook")) {
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adHelper.loadFacebookBanner(adContainer);
        }
        else if(adNetwork.equalsIgnoreCase("appnext")) {
            BannerView appNextBanner = findViewById(R.id.app_next_banner);
            adHelper.loadAppnextBanner(appNextBanner);
        }
    }

    public final void showStartPage() {
        // The page comes from the launching intent's action; for example, "navigate_album" runs
        // navigateAlbum, and a plain launcher start runs navigateLibrary. This method can run from
        // onCreate, permissionGranted and onActivityResult, and each call replaces the page again.
        Runnable navigation = navigationActions.get(action);

        if (navigation == null) {
            navigation = navigateLibrary;
        }

        navigation.run();
        // A new QuickControlsTask is created on each call and started with a single empty-string
        // argument.
        final QuickControlsTask quickControlsTask = new QuickControlsTask();
        quickControlsTask.execute("");

    }
}
