/*
 * Drives the album and artist detail screens through Robolectric, starting each test from the
 * device state that TestDevice.setUp prepares. A detail screen is reached in one of two ways:
 * playerMenu plays a three-song album on the player screen and picks a menu item, or open builds
 * the screen straight from its createIntent. After each action the tests idle the main looper so
 * loads and playback commands settle. Only then do they read views, the player service through
 * MusicUtils, or the artist data kept by ArtistInfoStore.
 */
package com.zalnotor.mp3player.music.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupMenu;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;
import com.zalnotor.mp3player.music.ui.activity.ArtistDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import app.music.ipc.MusicUtils;
import app.utils.ArtistInfoStore;
import app.utils.MediaUtils;

/** The album and artist screens: opened from the player's menu, their play button, the artist's picture. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh device and keeps the returned Application for building intents
        // and reaching stores.
        app = TestDevice.setUp();
    }

    /**
     * The player screen with "Harbour Lights Are Out" (album Saltwater Engines, The Tin Harbour Club) playing: picks
     * this item of its menu and returns the screen it starts.
     */
    private Intent playerMenu(int item) {
        // setup() runs the player screen through create, start and resume, so its views and popup
        // button exist before playback begins.
        ActivityController<MusicPlayDetailsActivity> controller =
                Robolectric.buildActivity(MusicPlayDetailsActivity.class, new Intent(app, MusicPlayDetailsActivity.class)).setup();
        TestDevice.idle();
        // Queues ids 106 to 108 and starts at index 1, so 107 is the playing song that the menu
        // item acts on.
        MusicUtils.playAll(new long[]{106, 107, 108}, 1, 13, MediaUtils.Source.Album, false);
        TestDevice.idle();
        controller.get().popupMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the wanted item instead of tapping a
        // shown menu row.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        // The started intent is captured before the controller is torn down below, so the caller
        // still has it after the player screen is destroyed.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // the item finished the player screen
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        return next;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() brings the screen to resumed, and the idle lets its loaders deliver their data
        // before the caller asserts on views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestDevice.idle();
        return activity;
    }

    @Test
    public void goToAlbumOfThePlayingSongOpensItsAlbum() {
        AlbumDetailActivity album = open(AlbumDetailActivity.class, playerMenu(R.id.popup_song_goto_album));
        assertEquals("Saltwater Engines", album.collapsingToolbarLayout.getTitle().toString());
        // The album lists its songs in album order, not by title, with the song that was playing
        // second.
        assertEquals(Arrays.asList("Rust and Ropes", "Harbour Lights Are Out", "Engine Hymn"), DetailPagesTest.titles(album.albumLoader));
    }

    @Test
    public void albumPlayButtonPlaysTheAlbumFromItsFirstSong() {
        // Album 11 is opened by id and name, and its play button should start from the album's
        // first song, id 101.
        AlbumDetailActivity album = open(AlbumDetailActivity.class, AlbumDetailActivity.createIntent(app, 11, "Lanterns Over Quarry Lane", false, null));
        album.fabPlay.performClick();
        TestDevice.idle();
        assertEquals(101, MusicUtils.getCurrentAudioId());
        assertTrue(MusicUtils.isPlaying());
    }

    @Test
    public void artistPlayButtonPlaysTheArtistFromTheFirstSong() {
        // Artist 23's play button should start from the artist's first song, id 109.
        ArtistDetailsActivity artist = open(ArtistDetailsActivity.class, ArtistDetailsActivity.createIntent(app, 23, "Kasimir Vellt", false, null));
        artist.fabPlay.performClick();
        TestDevice.idle();
        assertEquals(109, MusicUtils.getCurrentAudioId());
        assertTrue(MusicUtils.isPlaying());
    }

    @Test
    public void artistPictureArrivesFromTheWebAndIsKept() throws Exception {
        ArtistDetailsActivity artist = open(ArtistDetailsActivity.class, ArtistDetailsActivity.createIntent(app, 21, "Orla Finchwater", false, null));
        // Polls up to 100 times with 50 ms sleeps, about five seconds, because the picture comes
        // from a network fetch off the main thread; each pass idles so the result can reach the
        // view.
        for (int i = 0; i < 100 && !(artist.artistArt.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            TestDevice.idle();
        }
        assertTrue(artist.artistArt.getDrawable() instanceof BitmapDrawable);
        String json = ArtistInfoStore.getInstance(app).getArtistJson(21);
        // The saved JSON must point its extralarge image at the loopback address, showing the
        // picture was fetched from a local server and its data kept; passing json as the message
        // prints it on failure.
        assertTrue(json, json.contains("\"extralarge\":\"http://127.0.0.1:"));
    }

    @Test
    public void unknownArtistKeepsThePlaceholder() {
        ArtistDetailsActivity artist = open(ArtistDetailsActivity.class, ArtistDetailsActivity.createIntent(app, 23, "Kasimir Vellt", false, null));
        // Artist 23 has no saved JSON and so no image to fetch, leaving a non-bitmap drawable;
        // there is no polling here, only the idle inside open.
        assertNull(ArtistInfoStore.getInstance(app).getArtistJson(23));
        assertFalse(artist.artistArt.getDrawable() instanceof BitmapDrawable);
    }
}
