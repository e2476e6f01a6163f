/*
 * Tests MainActivity and the screens hanging off it: the splash hand-off, the storage-permission
 * flow, the playlist and play-ranking pages in the drawer, search, opening a file from another
 * app, the mini player, and the album screen's controls. launch builds the activity and idles for
 * its start page, and page reads whichever fragment fills fragment_container. drawerItem, settle
 * and layout stand in for drawer taps, the drawer's animation and a fixed-size layout pass.
 * Playback is started through MusicUtils and checked against the bound service and the views that
 * follow it.
 */
package com.zalnotor.mp3player.music.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;
import com.zalnotor.mp3player.music.ui.activity.MainActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.SplashActivity;
import com.zalnotor.mp3player.music.ui.fragment.AlbumArtistsControlsFragment;
import com.zalnotor.mp3player.music.ui.fragment.MainFragment;
import com.zalnotor.mp3player.music.ui.fragment.PlayRankingFragment;
import com.zalnotor.mp3player.music.ui.fragment.PlaylistFragment;
import com.zalnotor.mp3player.music.ui.fragment.PlaylistSongsFragment;
import com.zalnotor.mp3player.music.ui.fragment.QuickControlsFragment;
import com.zalnotor.mp3player.music.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.genres.ui.SongAdapter;
import app.music.ipc.MusicUtils;
import app.utils.MediaUtils;

/** The main screen: splash, start page, permissions, drawer pages, search, the mini player and the album controls. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
    }

    private static MainActivity launch(Intent intent) {
        // setup() followed by 700 ms of idling lets MainActivity bind and place its start page
        // before assertions run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestDevice.idleFor(700);
        return activity;
    }

    private static Fragment page(MainActivity activity) {
        // Drawer pages, search and playlist songs replace each other in fragment_container, so
        // this returns the page currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void drawerItem(MainActivity activity, int id) {
        // Runs the drawer item's action as if it were tapped, without opening the drawer first.
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        TestDevice.idle();
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here. */
    private static void settle(MainActivity activity) {
        for (int i = 0; i < 40; i++) {
            // Each computeScroll step moves the drawer's settle animation forward; forty 16 ms
            // steps cover about 640 ms, enough for the checks below to see it fully open or
            // closed.
            activity.mDrawerLayout.computeScroll();
            TestDevice.idleFor(16);
        }
    }

    private static List<String> titles(SongAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Song song : adapter.songs) {
            titles.add(song.title);
        }
        return titles;
    }

    private static void layout(View view) {
        // Measures and lays out at a fixed 1080 by 1920 so the RecyclerView binds rows whose
        // holders can then be fetched.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static boolean shows(View view, String text) {
        // isShown needs the view and every ancestor to be visible and attached, so text in a
        // hidden view does not count; contentEquals compares characters only, ignoring styling.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches the children depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void splashOpensTheMainScreenWithTheLibraryAndTheMiniPlayer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1500 ms of idling gives the splash time to finish and start the next screen.
        TestDevice.idleFor(1500);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Launching with the splash's own intent checks that what it starts is a working main
        // screen.
        MainActivity main = launch(next);
        assertTrue(page(main) instanceof MainFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.quickcontrols_container) instanceof QuickControlsFragment);
        assertTrue(shows(main.getWindow().getDecorView(), "Engine Hymn"));
    }

    @Test
    public void deniedStoragePermissionShowsItsSnackbarAndNoPage() {
        // With both storage permissions denied and a rationale wanted, the activity shows a
        // snackbar with an action rather than showing a page.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MainActivity main = launch(null);
        // the rationale's OK asks for both permissions; the user denies them
        View ok = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        ok.performClick();
        // The request carries both storage permissions.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Robolectric records the request but does not answer it, so the activity's callback is
        // invoked here with both permissions denied.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestDevice.idle();
        assertTrue(shows(main.getWindow().getDecorView(), app.getString(R.string.permission_all_denied)));
        // With both permissions denied, no page is added to fragment_container.
        assertNull(page(main));
    }

    @Test
    public void grantedStoragePermissionShowsTheStartPage() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(null);
        // Launching without the permissions shows no page until a granted result arrives.
        assertNull(page(main));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions are granted before the callback so any check inside it sees them, and
        // then the result is delivered.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestDevice.idle();
        assertTrue(page(main) instanceof MainFragment);
    }

    @Test
    public void playlistsPageListsThePlaylistAndOpensItsSongs() {
        MainActivity main = launch(null);
        // false opens the drawer without animation, so the item is picked from an already open
        // drawer.
        main.mDrawerLayout.openDrawer(Gravity.START, false);
        drawerItem(main, R.id.nav_playlist);
        settle(main);
        PlaylistFragment playlists = (PlaylistFragment) page(main);
        // Picking a drawer item closes the drawer, and settle lets that animation finish.
        assertFalse(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Road Trip", playlists.adapter.items.get(0).name);
        // Road Trip's row shows its member count, four songs.
        assertTrue(shows(playlists.getView(), "4 songs"));
        // home on the playlists page opens the drawer
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(main);
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.START));

        // layout gives the list a size so its first row is bound before the tap.
        layout(playlists.recyclerView);
        playlists.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestDevice.idle();
        PlaylistSongsFragment songs = (PlaylistSongsFragment) page(main);
        // The playlist's songs are listed in its play order.
        assertEquals(Arrays.asList("Rust and Ropes", "Morning at the Kiln", "Low Frequency Garden", "Paper Compass"), titles(songs.adapter));
        // home on a playlist goes back to the playlists
        shadowOf(main).clickMenuItem(android.R.id.home);
        TestDevice.idle();
        assertTrue(page(main) instanceof PlaylistFragment);
    }

    @Test
    public void deletingAPlaylistFromItsPopupRemovesItAndItsRow() {
        MainActivity main = launch(null);
        drawerItem(main, R.id.nav_playlist);
        PlaylistFragment playlists = (PlaylistFragment) page(main);
        layout(playlists.recyclerView);
        // Opens row 0's popup and picks delete, which asks for confirmation before removing
        // anything.
        playlists.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.popup_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.popup_artist_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertEquals(0, playlists.adapter.getItemCount());
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, null);
        // Road Trip was the only playlist, so the media store's playlists table is empty after the
        // delete.
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void playRankingListsTheSongsPlayedMostFirst() {
        MainActivity main = launch(null);
        // Each playAll starts a single song: 105 once and 102 twice, so 102 (Quarry Lane) ranks
        // first.
        MusicUtils.playAll(new long[]{105}, 0, -1, MediaUtils.Source.NA, false);
        MusicUtils.playAll(new long[]{102}, 0, -1, MediaUtils.Source.NA, false);
        MusicUtils.playAll(new long[]{102}, 0, -1, MediaUtils.Source.NA, false);
        TestDevice.idle();
        drawerItem(main, R.id.nav_play_count);
        PlayRankingFragment ranking = (PlayRankingFragment) page(main);
        assertEquals(Arrays.asList("Quarry Lane", "North of the Orchard"), titles(ranking.adapter));
    }

    @Test
    public void searchFindsSongsAndAnEmptyOrUnmatchedQueryShowsNothing() {
        MainActivity main = launch(null);
        shadowOf(main).clickMenuItem(R.id.action_search);
        // Opening search is given 1500 ms to put SearchFragment in place.
        TestDevice.idleFor(1500);
        SearchFragment search = (SearchFragment) page(main);

        // false sets the text without submitting it; the lower-case "harbour" still matches
        // Harbour Lights Are Out.
        search.searchView.setQuery("harbour", false);
        TestDevice.idle();
        assertEquals(Arrays.asList("Harbour Lights Are Out"), titles(search.songAdapter));
        assertEquals(View.VISIBLE, search.songsView.getVisibility());

        // Both an empty query and one that matches nothing hide the song list and its header.
        for (String query : new String[]{"", "zzz"}) {
            search.searchView.setQuery(query, false);
            TestDevice.idle();
            assertEquals(View.GONE, search.songsView.getVisibility());
            assertEquals(View.GONE, search.songsHeader.getVisibility());
        }
    }

    @Test
    public void fileOpenedFromAnotherAppPlaysAndAContentLinkIsNotTaken() {
        // A content URI for song 104 resolves to no activity, so the app does not claim
        // media-store links.
        Intent link = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/audio/media/104"), "audio/mpeg");
        assertNull(app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY));
        // A file URI for the same song, built from its path in TestDevice.paths, resolves to
        // MainActivity, and launching with it should start playing 104.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new java.io.File(TestDevice.paths.get(104L))), "audio/mpeg");
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        launch(view);
        // Robolectric reports the token's unbind as a disconnect, so the service is asked directly
        assertEquals(104, TestDevice.service.get().getCurrentTrack().id);
        assertTrue(TestDevice.service.get().isPlaying());
    }

    @Test
    public void miniPlayerShowsThePlayingSongAndOpensThePlayerScreen() {
        MainActivity main = launch(null);
        // Plays two songs from index 0, so 101 (Morning at the Kiln by Orla Finchwater) is
        // current.
        MusicUtils.playAll(new long[]{101, 102}, 0, -1, MediaUtils.Source.NA, false);
        TestDevice.idle();
        QuickControlsFragment controls = (QuickControlsFragment) main.getSupportFragmentManager().findFragmentById(R.id.quickcontrols_container);
        assertEquals("Morning at the Kiln", controls.mTitle.getText().toString());
        assertEquals("Orla Finchwater", controls.mArtist.getText().toString());
        assertTrue(controls.mPlayPauseView.isPlaying());
        // Tapping the mini player's top area starts the full player screen.
        controls.topContainer.performClick();
        assertEquals(MusicPlayDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumControlsPlayPauseAndNextActOnTheServiceAndShowTheSong() {
        // The album screen hosts its own controls fragment in controsl_container, separate from
        // the main screen's mini player.
        ActivityController<AlbumDetailActivity> screen = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.createIntent(app, 11, "Lanterns Over Quarry Lane", false, null)).setup();
        AlbumDetailActivity album = screen.get();
        TestDevice.idle();
        // Playback starts after the screen is up, so the controls must pick up the change while
        // they are shown.
        MusicUtils.playAll(new long[]{101, 102, 103}, 0, -1, MediaUtils.Source.NA, false);
        TestDevice.idle();
        AlbumArtistsControlsFragment controls = (AlbumArtistsControlsFragment)
                album.getSupportFragmentManager().findFragmentById(R.id.controsl_container);
        assertEquals("Morning at the Kiln", controls.mTitle.getText().toString());

        // The same button pauses and then resumes playback, and its icon follows the service each
        // time.
        controls.mPlayPauseView.performClick();
        TestDevice.idle();
        assertFalse(MusicUtils.isPlaying());
        assertFalse(controls.mPlayPauseView.isPlaying());

        controls.mPlayPauseView.performClick();
        TestDevice.idle();
        assertTrue(MusicUtils.isPlaying());
        assertTrue(controls.mPlayPauseView.isPlaying());

        // next moves from 101 to 102, and the title follows to Quarry Lane.
        controls.next.performClick();
        TestDevice.idle();
        assertEquals(102, MusicUtils.getCurrentAudioId());
        assertEquals("Quarry Lane", controls.mTitle.getText().toString());

        // the screen ends: the controls let go of their views
        screen.pause().stop().destroy();
        assertNull(controls.mTitle);
    }
}
