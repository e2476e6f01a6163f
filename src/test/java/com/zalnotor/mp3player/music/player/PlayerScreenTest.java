/*
 * Drives the now-playing screen under Robolectric. Each test starts the music service on the given
 * song ids through Player.play, which also opens the screen and runs 100 ms of frames. The test
 * then taps controls and checks both the screen's views and the service state read back through
 * MusicUtils. Player.setUp pauses the Choreographer, so screen updates happen only inside
 * Player.frames or tap. Dialogs, toasts, popups and started intents are read from Robolectric
 * shadows after the tap that causes them.
 */
package com.zalnotor.mp3player.music.player;

import static com.zalnotor.mp3player.music.player.Player.play;
import static com.zalnotor.mp3player.music.player.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;
import com.zalnotor.mp3player.music.ui.activity.ArtistDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.EqualizerActivity;
import com.zalnotor.mp3player.music.ui.activity.MainActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;
import com.zalnotor.mp3player.music.ui.dialogs.PlayqueueDialog;
import com.zalnotor.mp3player.music.ui.fragment.MainFragment;
import com.zalnotor.mp3player.music.ui.fragment.SongsFragment;
import com.zalnotor.mp3player.music.widget.LyricView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.music.ipc.MusicUtils;
import app.player.music.core.favorites.FavouriteManager;

/** The now-playing screen, its dialogs and its overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    @Before
    public void setUp() throws Exception {
        Player.setUp();
    }

    private static String text(MusicPlayDetailsActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * The drawable's shadow records the resource id it was loaded from, so icons are compared by
     * resource and not by pixels.
     */
    private static boolean shows(ImageView view, int drawable) {
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    /**
     * The popup is the latest one Robolectric recorded. Its item listener is called directly with
     * the item from that popup's own menu, not through a tap on a shown row. The 100 ms of frames
     * after it let the chosen action finish and any dialog it opens appear.
     */
    private static void overflow(MusicPlayDetailsActivity player, int item) {
        tap(player, R.id.popup_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        Player.frames(100);
    }

    @Test
    public void showsThePlayingSongAndFollowsNextPreviousSeekAndPlayPause() {
        MusicPlayDetailsActivity player = play(101, 102, 103);
        assertEquals("Morning at the Kiln", text(player, R.id.title));
        assertEquals("Orla Finchwater", text(player, R.id.artist));
        // The bar's maximum is the song's length in ms: 1512 for song 101 and 1260 for song 102
        // below.
        assertEquals(1512, player.mSeekBar.getMax());
        assertTrue(player.mPlayPauseView.isPlaying());
        Player.frames(500);
        // After 500 ms of frames the bar must be within 20 of the service position, so the screen
        // keeps moving the bar as playback runs.
        assertEquals(MusicUtils.getPosition(), player.mSeekBar.getProgress(), 20);

        tap(player, R.id.next);
        assertEquals("Quarry Lane", text(player, R.id.title));
        assertEquals(1260, player.mSeekBar.getMax());
        tap(player, R.id.previous);
        assertEquals("Morning at the Kiln", text(player, R.id.title));

        // a drag of the seek bar to 1.2 s
        SeekBar bar = player.mSeekBar;
        // The listener is called in the order a finger drag gives, start, change flagged as from
        // the user, stop. setProgress moves the bar itself, because calling the listener does not.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1200);
        drag.onProgressChanged(bar, 1200, true);
        drag.onStopTrackingTouch(bar);
        Player.frames(32);
        // The seek goes to 1200 and the 32 ms of frames add to it, giving 1232. The tolerance of
        // 20 covers about one 16 ms frame step. The duration view shows that elapsed time as
        // minutes and seconds, so 1232 ms reads 0:01.
        assertEquals(1232, MusicUtils.getPosition(), 20);
        assertEquals("0:01", text(player, R.id.duration));

        // Each play/pause tap must flip both the service and the PlayPauseView, so the screen and
        // the service cannot drift apart.
        tap(player, R.id.play_pause);
        assertFalse(MusicUtils.isPlaying());
        assertFalse(player.mPlayPauseView.isPlaying());
        tap(player, R.id.play_pause);
        assertTrue(MusicUtils.isPlaying());
        assertTrue(player.mPlayPauseView.isPlaying());
    }

    @Test
    public void repeatAndShuffleSetTheServiceModesAndTheirIcons() {
        MusicPlayDetailsActivity player = play(101, 102);
        // Starting from the mode play leaves, the first tap gives repeat mode 2 with the
        // list-repeat icon, and the second gives mode 1 with the one-shot icon.
        tap(player, R.id.repeat);
        assertEquals(2, MusicUtils.getRepeatMode());
        assertTrue(shows(player.repeat, R.drawable.ic_list_repeat));
        tap(player, R.id.repeat);
        assertEquals(1, MusicUtils.getRepeatMode());
        assertTrue(shows(player.repeat, R.drawable.ic_one_shot));

        tap(player, R.id.shuffle);
        assertEquals(1, MusicUtils.getShuffleMode());
        // PorterDuffColorFilter compares colour and mode in equals, so the tint must be exactly
        // red applied with SRC_IN.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), player.shuffle.getColorFilter());
        tap(player, R.id.next);
        // The shuffle icon is checked only after a next tap, whereas the mode and tint are checked
        // right after the shuffle tap.
        assertTrue(shows(player.shuffle, R.drawable.ic_list_shuffle));
        tap(player, R.id.shuffle);
        assertEquals(0, MusicUtils.getShuffleMode());
    }

    /**
     * Opens a new main screen that plays song 102 and waits 700 ms of frames. It then switches the
     * navigation drawer to the favourites item and reads the titles from the first child fragment
     * of the page in the fragment container. When the empty view is visible it returns an empty
     * list without reading the adapter.
     */
    private static List<String> favouritesPage() {
        MainActivity main = Player.playOnMain(102);
        Player.frames(700);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        Player.frames(200);
        MainFragment page = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Assumes the first child fragment is the songs list; any other fragment fails the cast.
        SongsFragment songs = (SongsFragment) page.getChildFragmentManager().getFragments().get(0);
        List<String> titles = new ArrayList<>();
        if (songs.emptyView.getVisibility() != View.VISIBLE) {
            for (Song song : songs.adapter.songs) {
                titles.add(song.title);
            }
        }
        return titles;
    }

    @Test
    public void favouriteOnAndOff() {
        MusicPlayDetailsActivity player = play(102);
        // One heart tap adds song 102 to the favourites, shows the add toast and puts its title,
        // Quarry Lane, on the favourites page. The second tap undoes all three.
        tap(player, R.id.heart);
        assertTrue(FavouriteManager.getInstance(player).isFavorite(102));
        assertEquals(player.getString(R.string.add_favorite_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Quarry Lane"), favouritesPage());

        tap(player, R.id.heart);
        assertFalse(FavouriteManager.getInstance(player).isFavorite(102));
        assertEquals(player.getString(R.string.remove_favorite_success), ShadowToast.getTextOfLatestToast());
        assertTrue(favouritesPage().isEmpty());
    }

    @Test
    public void lyricsComeFromTheWebAndFollowTheTimeAndASongWithoutShowsTheHint() {
        MusicPlayDetailsActivity player = play(101, 103);
        // Song 101 has a lyrics file, while song 103, played after next below, has none.
        assertNotNull(player.lyricsFile);
        tap(player, R.id.lyricView);
        // the dialog opened for the first time takes the screen's colours
        assertEquals(player.paletteSwatch.getRgb(), ((ColorDrawable) player.lyricsDialog.rootLayout.getBackground()).getColor());
        LyricView lyrics = player.lyricsDialog.mLyricView;
        assertEquals("The kiln is warm before the sun", lyrics.lines.get(0).text);
        // currentLine indexes lines and follows the playback time, so after 400 ms it has moved to
        // the line checked here.
        Player.frames(400);
        assertEquals("clay on my hands, the day begun", lyrics.lines.get(lyrics.currentLine).text);
        tap(player.lyricsDialog.rootLayout);

        tap(player, R.id.next);
        assertNull(player.lyricsFile);
        tap(player, R.id.lyricView);
        // With no lyrics file the dialog's LyricView has no lines and shows the hint text instead.
        assertTrue(player.lyricsDialog.mLyricView.lines.isEmpty());
        assertEquals("No Lyrics found", player.lyricsDialog.mLyricView.hint);
    }

    @Test
    public void queueDialogListsPlaysCyclesTheModeAndClearsAfterItsConfirm() {
        MusicPlayDetailsActivity player = play(101, 102, 103);
        tap(player, R.id.ic_play_queue);
        // The adapter lists the queue in play order, which is the order the ids were passed to
        // play.
        PlayqueueDialog queue = player.playQueueDialog;
        List<String> titles = new ArrayList<>();
        for (Song song : queue.adapter.songs) {
            titles.add(song.title);
        }
        assertEquals(Arrays.asList("Morning at the Kiln", "Quarry Lane", "Threadbare Sky"), titles);

        RecyclerView list = queue.recyclerView;
        // The list is measured and laid out by hand at 1080 by 1920. Without a layout the
        // RecyclerView creates no view holders, and findViewHolderForAdapterPosition would give
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Tapping the third row plays that queue entry, so song 103 becomes current and the screen
        // title follows it.
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(103, MusicUtils.getCurrentAudioId());
        assertEquals("Threadbare Sky", text(player, R.id.title));

        // Each tap of the play-mode icon sets both service modes as a pair of shuffle and repeat.
        // The taps give (0,1), then (1,2), then (0,2). The last pair is the one the dialog calls
        // REPEATALL.
        int[][] modes = {{0, 1}, {1, 2}, {0, 2}};
        for (int[] mode : modes) {
            tap(queue.ivPlayMode);
            assertEquals(mode[0], MusicUtils.getShuffleMode());
            assertEquals(mode[1], MusicUtils.getRepeatMode());
        }
        assertEquals(PlayqueueDialog.PlayMode.REPEATALL, queue.playMode);

        tap(queue.clearAll);
        // The clear tap only opens a confirm dialog, so the three songs stay queued until its OK
        // button is pressed.
        assertEquals(3, MusicUtils.getQueue().length);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, MusicUtils.getQueue().length);
    }

    @Test
    public void overflowMenuShareEqualizerDeleteAndGoToAlbumOrArtist() {
        MusicPlayDetailsActivity player = play(106, 107);
        overflow(player, R.id.popup_song_share);
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is a chooser that wraps an ACTION_SEND intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        overflow(player, R.id.action_equalizer);
        assertEquals(EqualizerActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        overflow(player, R.id.popup_song_delete);
        // After OK, MediaStore has no row with _id 106, and the player has moved on to song 107,
        // whose title is checked next.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, player.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                "_id=106", null, null).getCount());
        assertEquals("Harbour Lights Are Out", text(player, R.id.title));

        overflow(player, R.id.popup_song_goto_album);
        Intent album = shadowOf(player).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        // Album 13 belongs to song 107, the song playing after the delete. Going to the album also
        // finishes the player, which is why a new player is opened for the artist item.
        assertEquals(13, album.getLongExtra("album_id", -1));
        assertTrue(player.isFinishing());

        MusicPlayDetailsActivity again = Player.play(107);
        overflow(again, R.id.popup_song_goto_artist);
        Intent artist = shadowOf(again).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), artist.getComponent().getClassName());
        // Artist 22 is the artist of song 107.
        assertEquals(22, artist.getLongExtra("artist_id", -1));
    }

    /**
     * Reads the system default ringtone; it stays null until the app sets one.
     */
    private static Uri ringtone(MusicPlayDetailsActivity player) {
        return RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE);
    }

    @Test
    public void ringtoneWithAndWithoutThePermission() {
        MusicPlayDetailsActivity player = play(101, 104);
        // Moves to song 104, the song that becomes the ringtone once permission is given.
        tap(player, R.id.next);
        // the device's settings app offers the write-settings screen
        Intent manage = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", player.getPackageName(), null));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "WriteSettings";
        // Registering an activity for the manage-write-settings intent lets it resolve.
        // Write-settings is then denied, so setting a ringtone must first ask for it.
        shadowOf(player.getPackageManager()).addResolveInfoForIntent(manage, settingsApp);
        Player.writeSettings(player, false);

        overflow(player, R.id.popup_song_set_as_ringtone);
        assertNull(ringtone(player));
        // Without permission no ringtone is set. The app starts the system write-settings page for
        // a result instead.
        Intent asked = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        // the user allows it there and comes back
        Player.writeSettings(player, true);
        // Allowing write-settings and returning RESULT_OK to the player sets the ringtone to song
        // 104's content URI.
        shadowOf(player).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(Uri.parse("content://media/external/audio/media/104"), ringtone(player));

        // With permission already held, the set-as-ringtone item sets song 101 at once and starts
        // no settings page.
        tap(player, R.id.previous);
        overflow(player, R.id.popup_song_set_as_ringtone);
        assertEquals(Uri.parse("content://media/external/audio/media/101"), ringtone(player));
    }
}
