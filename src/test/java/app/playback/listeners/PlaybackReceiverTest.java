/*
 * Starts MainPlayerActivity, which binds the music service, then plays through MusicUtils and
 * watches what reaches the app. One test checks that a song change arrives on RxBus as a SongKey
 * exactly once, even after the screen stops and restarts. The other checks that a file failing to
 * open shows the error toast and leaves playback stopped.
 */
package app.playback.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.TestDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.model.SongKey;
import app.music.ipc.MusicUtils;
import app.music.ipc.RxBus;
import app.utils.MediaUtils;
import rx.Subscription;

/**
 * MainPlayerActivity's part: it binds the music service itself, and its playback receiver turns the
 * service's metachanged into a SongKey on RxBus and trackerror into a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackReceiverTest {
    private Application app;
    private ActivityController<MainPlayerActivity> screen;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
        screen = Robolectric.buildActivity(MainPlayerActivity.class).setup();
        // Idling lets the service connection complete before any test calls MusicUtils.
        TestDevice.idle();
    }

    @Test
    public void metachangedReachesRxBusAsASongKeyOnceAfterTheScreenCameBack() {
        // the user leaves the screen and comes back to it
        screen.pause().stop().restart().resume();
        List<Object> events = new ArrayList<>();
        // The subscription starts before playAll so the event is not missed. It is undone in
        // finally so it cannot outlive the test even if playAll throws.
        Subscription subscription = RxBus.getInstance().bus.subscribe(events::add);
        try {
            MusicUtils.playAll(new long[]{101, 102, 103}, 1, 11, MediaUtils.Source.Album, false);
            TestDevice.idle();
        } finally {
            subscription.unsubscribe();
        }
        // A count of exactly one catches a receiver registered again on restart, which would post
        // the key twice. Song 102 is index 1 of the list.
        assertEquals(1, Collections.frequency(events, new SongKey(102, null, null)));
        assertTrue(new HashSet<>(events).contains(new SongKey(102, null, null)));
    }

    @Test
    public void aFileThatCantPlayGivesTrackErrorAsAToast() {
        // Setting this file's data source now throws IOException, which is what makes the service
        // report the track error.
        ShadowMediaPlayer.addException(DataSource.toDataSource(TestDevice.paths.get(110L)), new IOException("unreadable"));
        MusicUtils.playAll(new long[]{110}, 0, -1, MediaUtils.Source.NA, false);
        TestDevice.idle();
        assertEquals(app.getString(R.string.error_playing_track), ShadowToast.getTextOfLatestToast());
        // After the error, nothing may be left playing.
        assertFalse(MusicUtils.isPlaying());
    }
}
