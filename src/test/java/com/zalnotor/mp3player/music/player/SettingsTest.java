/*
 * Checks the settings screen's rows. setUp plays songs 101 and 102 on the main screen, so there is
 * a queue and a recently-played entry. It also makes 103 a favourite, then opens the settings
 * activity and runs 100 ms of frames. The clear rows show a confirm dialog, and each test taps its
 * OK button through ShadowAlertDialog. The link rows are checked through the intents Robolectric
 * records as started.
 */
package com.zalnotor.mp3player.music.player;

import static com.zalnotor.mp3player.music.player.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.data.PreferenceHelper;
import com.zalnotor.mp3player.music.data.RecentDatabase;
import com.zalnotor.mp3player.music.ui.activity.PrivacyActivity;
import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.music.ipc.MusicUtils;
import app.player.music.core.favorites.FavouriteManager;

/** The settings rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new instance is built for each test, after the songs are queued and the favourite is
     * added.
     */
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        Application app = Player.setUp();
        // songs played (recently played, a queue) and one made a favourite
        Player.playOnMain(101, 102);
        FavouriteManager.getInstance(app).addFavorites(new long[]{103});
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Player.frames(100);
    }

    /** The row, and OK on its dialog. */
    private void clear(int row) {
        // Taps the row, then presses OK on the latest alert dialog, which is the one that row
        // opened.
        tap(settings, row);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void clearRowsEmptyFavouritesRecentlyPlayedAndTheQueueAfterTheirDialogs() {
        tap(settings, R.id.clearFavourite);
        // Until OK is pressed, the one favourite added in setUp is still there.
        assertEquals(1, FavouriteManager.getInstance(settings).getFavoriteIds().length);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, FavouriteManager.getInstance(settings).getFavoriteIds().length);
        // Clearing favourites empties the FavouriteManager and also the downloadfavoritesong table
        // in RecentDatabase.
        assertEquals(0, RecentDatabase.getInstance(settings).openHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM downloadfavoritesong", null).getCount());

        // Playing two songs leaves one recently-played id, and clearing the played list removes
        // it.
        assertEquals(1, PreferenceHelper.getInstance(settings).getRecentIds(10).length);
        clear(R.id.clearPlayed);
        assertEquals(0, PreferenceHelper.getInstance(settings).getRecentIds(10).length);

        // The queue holds the two songs setUp played until the clear-queue dialog is confirmed.
        assertEquals(2, MusicUtils.getQueue().length);
        clear(R.id.clearQueue);
        assertEquals(0, MusicUtils.getQueue().length);
    }

    @Test
    public void privacyRateUsAndMoreAppsOpenTheirPages() {
        tap(settings, R.id.privacy);
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        // The privacy page is built from the intent the row started and must show the privacy
        // policy text.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals(page.getString(R.string.privacy_policy_text), ((TextView) page.findViewById(R.id.privacy_text)).getText().toString());

        tap(settings, R.id.rateUs);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.zalnotor.mp3player.music"), rate.getData());

        tap(settings, R.id.moreApp);
        Intent more = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the market search prefix is checked; the rest of the more-apps link is not.
        assertTrue(more.getData().toString().startsWith("market://search?q=pub:"));

        // no store app on the device, only a browser
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zalnotor.mp3player.music"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the http store page resolves here, through the browser.
        shadowOf(settings.getApplication()).checkActivities(true);
        tap(settings, R.id.rateUs);
        // The rate row must then start the http store page with the same app id instead of the
        // market link.
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }
}
