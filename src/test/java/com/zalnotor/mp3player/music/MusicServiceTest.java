/*
 * Binds the music service through MusicUtils.bindToService, keeping its interface in
 * MusicUtils.service. It registers a receiver that records the short names of the
 * playstatechanged, metachanged and playlistchanged broadcasts. Each test then drives playback and
 * the queue through MusicUtils or raw binder transactions. It checks the queue, current song,
 * position, repeat and shuffle modes, broadcasts and stored play counts, and tearDown unbinds.
 */
package com.zalnotor.mp3player.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import com.zalnotor.mp3player.music.data.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.music.ipc.IListenerService;
import app.music.ipc.MusicUtils;
import app.utils.MediaUtils;

/**
 * The music service as the screens reach it: bound through MusicUtils.bindToService the way
 * MainPlayerActivity binds it, driven through MusicUtils and the binder, over the media library
 * and ShadowMediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    /**
     * Two lengths follow from the waits below: 1260 ms for 102 and 1836 ms for 103.
     */
    private static final long[] ALBUM = {101, 102, 103};
    /** Codes of IListenerService.Stub, sent as a client in another process sends them. */
    private static final int SET_REPEAT_MODE = 11;
    /**
     * These are sent by number, so they must stay in step with the Stub's own numbering.
     */
    private static final int MOVE_QUEUE_ITEM = 12;
    private static final int QUEUE_HISTORY_LIST = 22;

    private Application app;
    private MusicUtils.ServiceToken token;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
        token = MusicUtils.bindToService(app, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MusicUtils.service = IListenerService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                MusicUtils.service = null;
            }
        });
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"playstatechanged", "metachanged", "playlistchanged"}) {
            filter.addAction("com.zalnotor.mp3player.music." + action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Strips the shared prefix, so com.zalnotor.mp3player.music.metachanged is stored
                // as metachanged.
                broadcasts.add(intent.getAction().substring("com.zalnotor.mp3player.music.".length()));
            }
        }, filter);
        // Idling lets onServiceConnected run before any test uses MusicUtils.service.
        TestDevice.idle();
    }

    @After
    public void tearDown() {
        // Unbinds so the next test binds a fresh connection.
        MusicUtils.unbindFromService(token);
    }

    /** A code sent as IListenerService.Stub reads it. */
    private static Parcel transact(int code, int... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first because the Stub checks it before reading the int
        // arguments.
        data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
        for (int arg : args) {
            data.writeInt(arg);
        }
        // Flag 0 makes a synchronous call that fills reply. The caller must recycle the returned
        // reply.
        MusicUtils.service.asBinder().transact(code, data, reply, 0);
        data.recycle();
        // Rethrows any exception the service wrote into the reply.
        reply.readException();
        return reply;
    }

    @Test
    public void playsAListFromAPosition() throws Exception {
        MusicUtils.playAll(ALBUM, 1, 11, MediaUtils.Source.Album, false);
        TestDevice.idle();
        assertTrue(MusicUtils.isPlaying());
        assertEquals(102, MusicUtils.getCurrentAudioId());
        assertEquals(1, MusicUtils.service.getQueuePosition());
        assertArrayEquals(ALBUM, MusicUtils.getQueue());
        assertEquals(1260, MusicUtils.getDuration());
        assertTrue(broadcasts.contains("playlistchanged"));
        assertTrue(broadcasts.contains("metachanged"));
        assertTrue(broadcasts.contains("playstatechanged"));
    }

    @Test
    public void currentSongInfo() throws Exception {
        // Position 1 makes 104 current, whose album is 12 and whose artist is 21.
        MusicUtils.playAll(new long[]{106, 104}, 1, -1, MediaUtils.Source.NA, false);
        assertEquals("Paper Compass", MusicUtils.getTitle());
        assertEquals("Orla Finchwater", MusicUtils.getCurrentArtist());
        assertEquals("Paper Compass", MusicUtils.getCurrentAlbum());
        assertEquals(104, MusicUtils.getCurrentAudioId());
        assertEquals(12, MusicUtils.getCurrentAlbumId());
        assertEquals(21, MusicUtils.service.getArtistId());
    }

    @Test
    public void nextAndPreviousWithRepeatAllGoRound() throws Exception {
        MusicUtils.playAll(ALBUM, 2, 11, MediaUtils.Source.Album, false);
        // Mode 2 wraps both ways: next from 103 goes to 101, and previous from 101 goes back to
        // 103.
        MusicUtils.setRepeatMode(2);
        assertEquals(2, MusicUtils.getRepeatMode());
        MusicUtils.next();
        assertEquals(101, MusicUtils.getCurrentAudioId());
        assertTrue(MusicUtils.isPlaying());
        MusicUtils.playPrevious(app, true);
        assertEquals(103, MusicUtils.getCurrentAudioId());
        MusicUtils.playPrevious(app, true);
        assertEquals(102, MusicUtils.getCurrentAudioId());
    }

    @Test
    public void lastSongWithRepeatOffEndsTheQueue() throws Exception {
        // Starting on the last song with repeat off, next leaves 103 current and stopped.
        MusicUtils.playAll(ALBUM, 2, 11, MediaUtils.Source.Album, false);
        MusicUtils.next();
        assertEquals(103, MusicUtils.getCurrentAudioId());
        assertFalse(MusicUtils.isPlaying());
        MusicUtils.playAll(ALBUM, 1, 11, MediaUtils.Source.Album, false);
        // Waits for 102 (1260 ms) and 103 (1836 ms) to finish, plus 100 ms, so the end of the
        // queue is reached without wrapping.
        TestDevice.idleFor(1260 + 1836 + 100);
        assertEquals(103, MusicUtils.getCurrentAudioId());
        assertFalse(MusicUtils.isPlaying());
    }

    @Test
    public void repeatCurrentPlaysTheSongAgain() throws Exception {
        MusicUtils.playAll(ALBUM, 1, 11, MediaUtils.Source.Album, false);
        // Sets repeat mode 1 through a raw transaction. After 102's length plus 100 ms, the same
        // song is current and playing again.
        transact(SET_REPEAT_MODE, 1).recycle();
        TestDevice.idleFor(1260 + 100);
        assertEquals(102, MusicUtils.getCurrentAudioId());
        assertTrue(MusicUtils.isPlaying());
        TestDevice.idleFor(1260 + 100);
        assertEquals(102, MusicUtils.getCurrentAudioId());
    }

    @Test
    public void shuffleOnPlaysEverySongOnceThenOff() throws Exception {
        long[] ids = {101, 102, 103, 104, 105, 106};
        MusicUtils.playAll(ids, 0, -1, MediaUtils.Source.NA, false);
        MusicUtils.setShuffleMode(1);
        assertEquals(1, MusicUtils.getShuffleMode());
        Set<Long> played = new HashSet<>();
        played.add(MusicUtils.getCurrentAudioId());
        for (int i = 1; i < ids.length; i++) {
            MusicUtils.next();
            played.add(MusicUtils.getCurrentAudioId());
        }
        // Five nexts over six songs must reach all six, with no song repeated.
        assertEquals(ids.length, played.size());
        // previous goes back along the songs played
        Parcel reply = transact(QUEUE_HISTORY_LIST);
        // History holds queue positions in play order, so its next-to-last entry is the song
        // before the current one. For [0,3,5,1,4,2], previous goes to ids[4], which is 105.
        int[] history = reply.createIntArray();
        reply.recycle();
        assertEquals(ids.length, history.length);
        MusicUtils.playPrevious(app, true);
        assertEquals(ids[history[history.length - 2]], MusicUtils.getCurrentAudioId());

        MusicUtils.setShuffleMode(0);
        assertEquals(0, MusicUtils.getShuffleMode());
        int position = MusicUtils.service.getQueuePosition();
        // If shuffle ended on the last position, next with repeat off would not reach position +
        // 1, so the check is skipped.
        if (position < ids.length - 1) {
            MusicUtils.next();
            assertEquals(ids[position + 1], MusicUtils.getCurrentAudioId());
        }
    }

    @Test
    public void addToQueueAndPlayNext() throws Exception {
        MusicUtils.playAll(new long[]{101, 102}, 0, 11, MediaUtils.Source.Album, false);
        MusicUtils.addToQueue(app, new long[]{106}, -1, MediaUtils.Source.NA);
        MusicUtils.playNext(app, new long[]{105}, -1, MediaUtils.Source.NA);
        // addToQueue appends 106, and playNext puts 105 right after the current position 0, giving
        // 101, 105, 102, 106.
        assertArrayEquals(new long[]{101, 105, 102, 106}, MusicUtils.getQueue());
        assertEquals(101, MusicUtils.getCurrentAudioId());
        MusicUtils.next();
        assertEquals(105, MusicUtils.getCurrentAudioId());
    }

    @Test
    public void removeFromAndMoveInTheQueue() throws Exception {
        MusicUtils.playAll(new long[]{101, 102, 103, 104}, 2, 11, MediaUtils.Source.Album, false);
        MusicUtils.removeFromQueue(0);
        assertArrayEquals(new long[]{102, 103, 104}, MusicUtils.getQueue());
        // Removing an entry before the current one shifts the position from 2 to 1 while 103 stays
        // current.
        assertEquals(103, MusicUtils.getCurrentAudioId());
        assertEquals(1, MusicUtils.service.getQueuePosition());
        transact(MOVE_QUEUE_ITEM, 2, 0).recycle();
        // Moving index 2 to 0 turns 102, 103, 104 into 104, 102, 103, so the position follows 103
        // to 2.
        assertArrayEquals(new long[]{104, 102, 103}, MusicUtils.getQueue());
        assertEquals(103, MusicUtils.getCurrentAudioId());
        assertEquals(2, MusicUtils.service.getQueuePosition());
    }

    @Test
    public void removingThePlayingSongPlaysTheOneAfter() throws Exception {
        MusicUtils.playAll(ALBUM, 1, 11, MediaUtils.Source.Album, false);
        MusicUtils.removeFromQueue(1);
        assertArrayEquals(new long[]{101, 103}, MusicUtils.getQueue());
        // Removing the playing 102 slides 103 into index 1, and it plays.
        assertEquals(103, MusicUtils.getCurrentAudioId());
        assertTrue(MusicUtils.isPlaying());
        // the last song, repeat off: the first becomes current and waits
        MusicUtils.removeFromQueue(1);
        assertEquals(101, MusicUtils.getCurrentAudioId());
        assertFalse(MusicUtils.isPlaying());
        // Removing the only song left empties the queue, and the current id becomes -1.
        MusicUtils.removeFromQueue(0);
        assertEquals(0, MusicUtils.getQueue().length);
        assertEquals(-1, MusicUtils.getCurrentAudioId());
    }

    @Test
    public void anEmptyQueueDoesNothing() throws Exception {
        // On an empty queue each call does nothing and throws nothing, leaving id -1 and duration
        // 0.
        MusicUtils.next();
        MusicUtils.playPrevious(app, true);
        MusicUtils.removeFromQueue(0);
        MusicUtils.play();
        MusicUtils.pause();
        assertFalse(MusicUtils.isPlaying());
        assertEquals(-1, MusicUtils.getCurrentAudioId());
        assertEquals(0, MusicUtils.getDuration());
    }

    @Test
    public void eachPlayIsRecorded() throws Exception {
        MusicUtils.playAll(ALBUM, 0, 11, MediaUtils.Source.Album, false);
        MusicUtils.next();
        MusicUtils.playPrevious(app, true);
        PreferenceHelper helper = PreferenceHelper.getInstance(app);
        assertArrayEquals(new long[]{101, 102}, helper.getRecentIds(10));
        // The plays are 101, then 102, then 101 again. The recent list holds each id once with the
        // latest first, and 101's two plays rank it above 102's one.
        assertArrayEquals(new long[]{101, 102}, helper.getTopPlayedIds(2));
    }
}
