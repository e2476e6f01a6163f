/*
 * Holds the play queue as a list of media-library song ids with a current position, and drives one
 * MediaPlayer through it. Calls come from ServiceStub and from the player's completion and error
 * callbacks, and they all run synchronized on the service, so the queue, position, history and
 * player change together. Every change of current song goes through openCurrent: it reads the
 * song's row, appends the position to history, computes nextPosition in advance and prepares the
 * file. play then starts the song and records it once for each load. Any change to the queue or to
 * the shuffle or repeat mode recomputes nextPosition, and queue inserts, moves and removals shift
 * the history indexes to match.
 */
package com.zalnotor.mp3player.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import com.zalnotor.mp3player.music.data.PreferenceHelper;
import com.zalnotor.mp3player.music.mvp.model.MusicPlaybackTrack;

import app.music.ipc.IListenerService;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays a queue of songs of the device's media library, one at a time, with a MediaPlayer. Screens
 * reach it through its binder (ServiceStub; see IListenerService and app.music.ipc.MusicUtils) and
 * hear of its changes through the five broadcasts below, which MainPlayerActivity registers.
 *
 * Rules: repeat 0 plays the queue once, 1 repeats the current song when it completes, 2 starts the
 * queue again after its last song; a skip by the user (next, previous) wraps around the queue unless
 * repeat is 0. Shuffle (any mode but 0) picks the next song at random among those not yet played
 * since the queue was opened, and previous goes back along the songs played. The history is the
 * list of queue positions played, oldest first.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * These broadcasts go out as bare actions with no extras.
     */
    private static final String PLAYSTATE_CHANGED = "com.zalnotor.mp3player.music.playstatechanged";
    private static final String META_CHANGED = "com.zalnotor.mp3player.music.metachanged";
    private static final String REFRESH = "com.zalnotor.mp3player.music.refresh";
    private static final String QUEUE_CHANGED = "com.zalnotor.mp3player.music.playlistchanged";
    private static final String TRACK_ERROR = "com.zalnotor.mp3player.music.trackerror";

    /** Play modes of enqueue: after the current song, or at the end of the queue. */
    public static final int NEXT = 2;
    public static final int LAST = 3;

    /**
     * The code only compares against SHUFFLE_NONE, so any non-zero value counts as shuffling.
     */
    public static final int SHUFFLE_NONE = 0;
    public static final int SHUFFLE_NORMAL = 1;
    /**
     * There is no constant for repeat-all: any value other than 0 and 1 takes the wrap-around
     * branches.
     */
    private static final int REPEAT_NONE = 0;
    private static final int REPEAT_CURRENT = 1;

    /**
     * onCreate creates this channel on API 26 and later, and every notification is posted to it.
     */
    private static final String CHANNEL_ID = "playback";
    private static final int NOTIFICATION_ID = 1;
    /** Past this point of a song, an unforced previous starts the song again. */
    private static final int RESTART_THRESHOLD_MS = 2000;
    /**
     * When history reaches this size, the oldest entry is dropped before a new one is added.
     */
    private static final int MAX_HISTORY_SIZE = 1000;

    /**
     * readCurrentSong reads title through path by their indexes 1 to 6, so the column order
     * matters.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA
    };

    private final IBinder binder = new ServiceStub(this);
    private final Random random = new Random();
    /**
     * Song ids, which may repeat; indexOfTrack finds only the first copy.
     */
    private final List<Long> queue = new ArrayList<>();
    private final List<Integer> history = new ArrayList<>();
    private MediaPlayer player;
    /** The player holds the current song, prepared. */
    private boolean prepared;
    /** The current song's play has been recorded in the recent history and play counts. */
    private boolean recorded;
    /**
     * Set once onStartCommand has posted the notification. Until then updateNotification posts
     * nothing.
     */
    private boolean foreground;
    /**
     * -1 means no current song; any other value is an index into queue.
     */
    private int position = -1;
    /**
     * Recomputed whenever the position, the queue or a mode changes. -1 makes next end playback.
     */
    private int nextPosition = -1;
    private int shuffleMode = SHUFFLE_NONE;
    private int repeatMode = REPEAT_NONE;

    // the current song, as the media library describes it
    private long audioId = -1;
    private long artistId = -1;
    private long albumId = -1;
    private String title;
    private String artist;
    private String album;
    private String path;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        // The service is its own completion and error listener, so the end of a song and a player
        // error are handled in onCompletion and onError.
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the ongoing playback notification silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service goes foreground on every start command. START_NOT_STICKY means the system
        // does not recreate it after killing it.
        startForeground(NOTIFICATION_ID, buildNotification());
        foreground = true;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private Notification buildNotification() {
        // The title falls back to the app name when no song is loaded, and the artist line may be
        // null.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setContentText(artist)
                .setOngoing(true)
                .build();
    }

    private void updateNotification() {
        // The notification is re-posted only while the service is in the foreground, so a service
        // that is only bound shows none.
        if (foreground) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification());
        }
    }

    private void send(String action) {
        sendBroadcast(new Intent(action));
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        // Repeat-current clears recorded so that the replay counts as a new play, then starts the
        // same prepared song again. Any other mode follows nextPosition.
        if (repeatMode == REPEAT_CURRENT) {
            recorded = false;
            play();
        } else {
            next();
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // The reset player is no longer prepared. Returning true tells MediaPlayer that the error
        // is handled, so onCompletion is not called as well.
        prepared = false;
        player.reset();
        send(TRACK_ERROR);
        send(PLAYSTATE_CHANGED);
        return true;
    }

    /** The queue has nothing more to play: the last song waits at its start. */
    private void end() {
        // Only a prepared player is paused and rewound. An unprepared one is left alone, and just
        // the play-state broadcast goes out.
        if (prepared) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.seekTo(0);
        }
        send(PLAYSTATE_CHANGED);
    }

    /**
     * Reads the current song from the media library and loads it into the player; a song that
     * can't be loaded is reported with trackerror.
     */
    private boolean openCurrent() {
        // These are cleared first so that a failed load leaves the service unprepared and the next
        // play records the new song.
        prepared = false;
        recorded = false;
        player.reset();
        readCurrentSong();
        // The position is appended only when it differs from the last entry, so reopening the same
        // song, as play does after an error, adds no duplicate.
        if (position >= 0 && (history.isEmpty() || history.get(history.size() - 1) != position)) {
            if (history.size() >= MAX_HISTORY_SIZE) {
                history.remove(0);
            }
            history.add(position);
        }
        // nextPosition is computed after the append, so in shuffle the current song already counts
        // as played.
        nextPosition = computeNextPosition();
        // META_CHANGED goes out before the file is prepared, so screens show the new song even
        // when it then fails to load.
        send(META_CHANGED);
        updateNotification();
        // A song with no library row has a null path and goes straight to the trackerror broadcast
        // below.
        if (path != null) {
            try {
                player.setDataSource(path);
                player.prepare();
                prepared = true;
            } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
                player.reset();
            }
        }
        if (!prepared) {
            send(TRACK_ERROR);
        }
        return prepared;
    }

    private void readCurrentSong() {
        // Every field is reset first, so a missing row leaves nothing of the previous song.
        audioId = position >= 0 ? queue.get(position) : -1;
        artistId = -1;
        albumId = -1;
        title = null;
        artist = null;
        album = null;
        path = null;
        if (audioId < 0) {
            return;
        }
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(audioId)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    title = cursor.getString(1);
                    artist = cursor.getString(2);
                    album = cursor.getString(3);
                    artistId = cursor.getLong(4);
                    albumId = cursor.getLong(5);
                    path = cursor.getString(6);
                }
            } finally {
                cursor.close();
            }
        }
    }

    private int computeNextPosition() {
        int size = queue.size();
        if (position < 0) {
            return -1;
        }
        if (shuffleMode != SHUFFLE_NONE) {
            // Shuffle picks evenly among the positions not in history. With a 5-song queue and
            // history [2, 0], the pick is 1, 3 or 4.
            List<Integer> left = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (!history.contains(i)) {
                    left.add(i);
                }
            }
            if (!left.isEmpty()) {
                return left.get(random.nextInt(left.size()));
            }
            // Once every song has played and repeat is off, no song follows.
            if (repeatMode == REPEAT_NONE) {
                return -1;
            }
            // every song has played: a new round, with any song but this one first
            if (size == 1) {
                return position;
            }
            // The draw is over size - 1 values, and values at or past position move up by one,
            // which skips the current song. With size 4 and position 2, draws 0, 1, 2 become 0, 1,
            // 3.
            int next = random.nextInt(size - 1);
            return next >= position ? next + 1 : next;
        }
        // In order, the next song is the following index; the queue wraps to 0 only when
        // repeating.
        if (position + 1 < size) {
            return position + 1;
        }
        return repeatMode == REPEAT_NONE ? -1 : 0;
    }

    private int previousPosition() {
        if (position < 0) {
            return -1;
        }
        if (shuffleMode != SHUFFLE_NONE) {
            // In shuffle, previous is the history entry before the current one; a single entry has
            // none.
            return history.size() > 1 ? history.get(history.size() - 2) : -1;
        }
        if (position > 0) {
            return position - 1;
        }
        // From index 0, previous wraps to the last song only when repeating.
        return repeatMode == REPEAT_NONE ? -1 : queue.size() - 1;
    }

    private void moveTo(int newPosition) {
        // Reaching a position that is already in history means the round is over. Clearing history
        // starts a new round that holds only the new position once openCurrent appends it.
        if (shuffleMode != SHUFFLE_NONE && history.contains(newPosition)) {
            // a new shuffle round
            history.clear();
        }
        playAt(newPosition);
    }

    /** Makes the queue's song at newPosition current and plays it. */
    private void playAt(int newPosition) {
        position = newPosition;
        // The song plays only if it loaded; a failed load has already sent trackerror.
        if (openCurrent()) {
            play();
        }
    }

    /** Renumbers the history after the queue item at from has gone (to == -1) or moved to to. */
    private void renumberHistory(int from, int to) {
        // The loop walks backwards, so removing an entry does not skip the one after it.
        for (int i = history.size() - 1; i >= 0; i--) {
            int index = renumber(history.get(i), from, to);
            if (index < 0) {
                history.remove(i);
            } else {
                history.set(i, index);
            }
        }
    }

    private static int renumber(int index, int from, int to) {
        // The moved item takes its new index, or -1 when it was removed.
        if (index == from) {
            return to;
        }
        if (to < 0) {
            // On removal, every later index shifts down by one.
            return index > from ? index - 1 : index;
        }
        // When an item moves forward, the items between from + 1 and to shift down one; moving 1
        // to 3 turns indexes 2 and 3 into 1 and 2.
        if (from < to && index > from && index <= to) {
            return index - 1;
        }
        // When an item moves back, the items from to up to from - 1 shift up one; moving 3 to 1
        // turns indexes 1 and 2 into 2 and 3.
        if (to < from && index >= to && index < from) {
            return index + 1;
        }
        return index;
    }

    /**
     * Plays ids from position (a random one when shuffling and position is -1), playPosition ms
     * into the song; playMode is a shuffle mode to switch to, or 0 to keep the current one.
     */
    public synchronized void openQueue(long[] ids, int position, long playPosition, int playMode) {
        // An empty id array clears the queue instead of opening an empty one.
        if (ids.length == 0) {
            clearQueue();
            return;
        }
        queue.clear();
        history.clear();
        for (long id : ids) {
            queue.add(id);
        }
        // openQueue can therefore switch shuffle on but never off.
        if (playMode != SHUFFLE_NONE) {
            shuffleMode = playMode;
        }
        send(QUEUE_CHANGED);
        // An out-of-range position, such as -1, falls back to a random start when shuffling and to
        // 0 otherwise.
        if (position < 0 || position >= queue.size()) {
            position = shuffleMode != SHUFFLE_NONE ? random.nextInt(queue.size()) : 0;
        }
        this.position = position;
        if (openCurrent()) {
            // The resume point is applied after loading and before start, and seek clamps it to
            // the song's length.
            if (playPosition > 0) {
                seek(playPosition);
            }
            play();
        }
    }

    /**
     * Adds ids after the current song (playMode NEXT) or at the end; into an empty queue, they
     * play. position and playPosition, which openQueue's layout carries, are not used.
     */
    public synchronized void enqueue(long[] ids, int position, long playPosition, int playMode) {
        // NEXT with no current song falls back to appending at the end.
        int at = playMode == NEXT && this.position >= 0 ? this.position + 1 : queue.size();
        for (int i = 0; i < ids.length; i++) {
            queue.add(at + i, ids[i]);
        }
        // History entries at or after the insertion point shift by the number of ids inserted, so
        // they still point at the same songs; inserting 2 ids at 3 turns history entry 4 into 6.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i) >= at) {
                history.set(i, history.get(i) + ids.length);
            }
        }
        send(QUEUE_CHANGED);
        // An empty queue had no current song, so its first song starts. Otherwise only
        // nextPosition changes.
        if (this.position < 0 && !queue.isEmpty()) {
            playAt(0);
        } else {
            nextPosition = computeNextPosition();
        }
    }

    public synchronized void clearQueue() {
        // META_CHANGED and PLAYSTATE_CHANGED go out only when a song was current.
        boolean hadSong = position >= 0;
        queue.clear();
        history.clear();
        position = -1;
        nextPosition = -1;
        prepared = false;
        player.reset();
        // With position -1, readCurrentSong clears every song field.
        readCurrentSong();
        send(QUEUE_CHANGED);
        if (hadSong) {
            send(META_CHANGED);
            send(PLAYSTATE_CHANGED);
            updateNotification();
        }
    }

    public synchronized void setQueuePosition(int position) {
        if (position >= 0 && position < queue.size()) {
            playAt(position);
        }
    }

    public synchronized void play() {
        // With no prepared song, play first tries to load the current one. Nothing starts when no
        // song is current or the load fails.
        if (!prepared && (position < 0 || !openCurrent())) {
            return;
        }
        player.start();
        // Each load adds the song to the recent list once, however often play resumes it.
        if (!recorded) {
            recorded = true;
            PreferenceHelper.getInstance(this).addSongId(audioId);
        }
        send(PLAYSTATE_CHANGED);
    }

    public synchronized void pause() {
        if (isPlaying()) {
            player.pause();
            send(PLAYSTATE_CHANGED);
        }
    }

    public synchronized void stop() {
        // Unlike pause, stop resets the player, so the next play reloads the song through
        // openCurrent.
        if (prepared) {
            player.stop();
            player.reset();
            prepared = false;
            send(PLAYSTATE_CHANGED);
        }
    }

    public synchronized void next() {
        if (position < 0) {
            return;
        }
        // A nextPosition of -1 ends playback with the song paused at its start; the queue stays as
        // it is.
        if (nextPosition < 0) {
            end();
        } else {
            moveTo(nextPosition);
        }
    }

    /** The previous song; unless forced, a song past its first seconds starts again instead. */
    public synchronized void prev(boolean force) {
        if (position < 0) {
            return;
        }
        int previous = previousPosition();
        // With no previous song, or past two seconds without force, the current song rewinds
        // instead.
        if (previous < 0 || (!force && position() > RESTART_THRESHOLD_MS)) {
            seek(0);
            return;
        }
        // The current entry leaves history first, so openCurrent finds the previous song already
        // last in history and does not add it twice.
        if (shuffleMode != SHUFFLE_NONE) {
            history.remove(history.size() - 1);
        }
        playAt(previous);
    }

    public synchronized boolean isPlaying() {
        // The player is asked only when it is prepared.
        return prepared && player.isPlaying();
    }

    public synchronized void seek(long position) {
        if (prepared) {
            // The target is clamped between 0 and the duration: 500000 ms in a 200000 ms song
            // seeks to 200000.
            player.seekTo((int) Math.max(0, Math.min(position, duration())));
        }
    }

    public synchronized void seekRelative(long offset) {
        seek(position() + offset);
    }

    public synchronized long position() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public synchronized long duration() {
        return prepared ? player.getDuration() : 0;
    }

    public synchronized long getDurationOf(long id) {
        return lookUp(MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media._ID, String.valueOf(id), 0);
    }

    /** The column of the library's song whose key column has this value, or otherwise. */
    private long lookUp(String column, String key, String value, long otherwise) {
        // Only the first matching row is read. The caller's default comes back when the query
        // fails or finds nothing.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{column}, key + "=?", new String[]{value}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return otherwise;
    }

    public synchronized void setShuffleMode(int mode) {
        // History resets only when shuffle turns on from off, and it starts with the current song
        // so that song is not picked again this round.
        if (mode != SHUFFLE_NONE && shuffleMode == SHUFFLE_NONE) {
            // shuffling starts from the current song
            history.clear();
            if (position >= 0) {
                history.add(position);
            }
        }
        shuffleMode = mode;
        nextPosition = computeNextPosition();
    }

    public synchronized int getShuffleMode() {
        return shuffleMode;
    }

    public synchronized void setRepeatMode(int mode) {
        // Any int is accepted here; values other than 0 and 1 act as repeat-all.
        repeatMode = mode;
        nextPosition = computeNextPosition();
    }

    public synchronized int getRepeatMode() {
        return repeatMode;
    }

    /** Plays the library's song at path, alone in the queue. */
    public synchronized void setDataSource(String path) {
        long id = lookUp(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, path, -1);
        // A path that is not in the library sends trackerror and leaves the queue unchanged.
        if (id < 0) {
            send(TRACK_ERROR);
        } else {
            // Passing SHUFFLE_NONE keeps the current shuffle mode, because openQueue only switches
            // shuffle on.
            openQueue(new long[]{id}, 0, 0, SHUFFLE_NONE);
        }
    }

    public synchronized void moveQueueItem(int from, int to) {
        // Positions out of range, or a move onto the same position, change nothing.
        if (from < 0 || from >= queue.size() || to < 0 || to >= queue.size() || from == to) {
            return;
        }
        // Removing and then adding at to leaves the item at index to, which is what renumber
        // assumes.
        queue.add(to, queue.remove(from));
        // The current position is renumbered by the same rule as history, so the same song stays
        // current.
        position = renumber(position, from, to);
        renumberHistory(from, to);
        nextPosition = computeNextPosition();
        send(QUEUE_CHANGED);
    }

    /**
     * Removes the song at position when it has that id. When it was the current song, the one that
     * followed it becomes current (the first, when it was the last), and plays as next would.
     */
    public synchronized boolean removeTrackAtPosition(long id, int position) {
        // Both the position and the id must match, so a position read before the queue changed
        // removes nothing.
        if (position < 0 || position >= queue.size() || queue.get(position) != id) {
            return false;
        }
        queue.remove(position);
        renumberHistory(position, -1);
        // Removing a song before the current one shifts the current index down by one.
        if (position < this.position) {
            this.position--;
        } else if (position == this.position) {
            // wasPlaying is read before openCurrent resets the player.
            boolean wasPlaying = isPlaying();
            if (queue.isEmpty()) {
                clearQueue();
                return true;
            }
            // The test runs after the removal: a position equal to the new size means the removed
            // song was the last one.
            boolean last = position == queue.size();
            this.position = last ? 0 : position;
            if (openCurrent() && wasPlaying && (!last || repeatMode != REPEAT_NONE)) {
                play();
            } else {
                send(PLAYSTATE_CHANGED);
            }
        }
        nextPosition = computeNextPosition();
        send(QUEUE_CHANGED);
        return true;
    }

    /** Reads the current song from the media library again. */
    public synchronized void refresh() {
        // Only the song fields and the notification are refreshed; the player keeps the file it
        // has.
        readCurrentSong();
        updateNotification();
        send(REFRESH);
    }

    public synchronized long[] getQueueIds() {
        long[] ids = new long[queue.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = queue.get(i);
        }
        return ids;
    }

    public synchronized int getQueuePosition() {
        return position;
    }

    public synchronized int getQueueLength() {
        return queue.size();
    }

    public synchronized long getQueueItemAtPosition(int position) {
        return position >= 0 && position < queue.size() ? queue.get(position) : -1;
    }

    public synchronized int indexOfTrack(long id) {
        return queue.indexOf(id);
    }

    /** The queue position index places after currentIndex, going round the queue. */
    public synchronized int getRelativeIndex(int currentIndex, int index) {
        // The index is taken modulo the queue size: in a 5-song queue, 3 places after index 4
        // gives 2.
        return queue.isEmpty() ? -1 : (currentIndex + index) % queue.size();
    }

    public synchronized int getQueueHistoryPosition(int index) {
        return index >= 0 && index < history.size() ? history.get(index) : -1;
    }

    public synchronized int getQueueHistorySize() {
        return history.size();
    }

    public synchronized int[] getQueueHistoryList() {
        int[] list = new int[history.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = history.get(i);
        }
        return list;
    }

    public synchronized MusicPlaybackTrack getCurrentTrack() {
        return getTrack(position);
    }

    public synchronized MusicPlaybackTrack getTrack(int position) {
        // A new track object is built on each call, holding only the id.
        return position >= 0 && position < queue.size() ? new MusicPlaybackTrack(queue.get(position)) : null;
    }

    public synchronized long getNextAudioId() {
        // With repeat-current, the next song is the current one again.
        if (repeatMode == REPEAT_CURRENT) {
            return audioId;
        }
        return nextPosition >= 0 ? queue.get(nextPosition) : -1;
    }

    public synchronized long getPreviousAudioId() {
        int previous = previousPosition();
        return previous >= 0 ? queue.get(previous) : -1;
    }

    public synchronized String getPath() {
        return path;
    }

    public synchronized int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    /**
     * The binder handed to the screens. It holds the service weakly; IListenerService.Stub reaches
     * the service-only operations through the service field.
     */
    public static final class ServiceStub extends IListenerService.Stub {
        public final WeakReference<MusicService> service;

        public ServiceStub(MusicService service) {
            this.service = new WeakReference<>(service);
        }

        @Override
        public void openQueue(long[] ids, int position, long playPosition, int playMode) {
            service.get().openQueue(ids, position, playPosition, playMode);
        }

        @Override
        public void enqueue(long[] ids, int position, long playPosition, int playMode) {
            service.get().enqueue(ids, position, playPosition, playMode);
        }

        @Override
        public void setQueuePosition(int position) {
            service.get().setQueuePosition(position);
        }

        @Override
        public void stop() {
            service.get().stop();
        }

        @Override
        public void next() {
            service.get().next();
        }

        @Override
        public void previous() {
            // A previous from the binder is never forced, so a song past two seconds rewinds
            // instead.
            service.get().prev(false);
        }

        @Override
        public void pause() {
            service.get().pause();
        }

        @Override
        public void setShuffle(boolean shuffle) {
            // The boolean maps to SHUFFLE_NORMAL or SHUFFLE_NONE, so binder callers get one
            // shuffle mode only.
            service.get().setShuffleMode(shuffle ? SHUFFLE_NORMAL : SHUFFLE_NONE);
        }

        @Override
        public void setRepeatMode(int repeatmode) {
            service.get().setRepeatMode(repeatmode);
        }

        @Override
        public int getQueuePosition() {
            return service.get().getQueuePosition();
        }

        @Override
        public String getTrackTitle() {
            // This is null when no song is current or its row was not found.
            return service.get().title;
        }

        @Override
        public String getAlbumName() {
            return service.get().album;
        }

        @Override
        public String getArtistName() {
            return service.get().artist;
        }

        @Override
        public long getArtistId() {
            // This is -1 when no song is current or its row was not found.
            return service.get().artistId;
        }

        @Override
        public long getAlbumId() {
            return service.get().albumId;
        }

        @Override
        public int getAudioSessionId() {
            return service.get().getAudioSessionId();
        }

        @Override
        public long getDurationMs() {
            return service.get().duration();
        }

        @Override
        public long getPositionMs() {
            // getPositionMs and getCurrentPosition both return the position in ms, and 0 when
            // nothing is prepared.
            return service.get().position();
        }

        @Override
        public long getCurrentPosition() {
            return service.get().position();
        }

        @Override
        public int getQueueSize() {
            return service.get().getQueueLength();
        }

        @Override
        public boolean isPlaying() {
            return service.get().isPlaying();
        }

        @Override
        public long[] getQueueIds() {
            return service.get().getQueueIds();
        }

        @Override
        public long getDuration() {
            return service.get().duration();
        }

        @Override
        public long getBufferedPosition() {
            // a local file is there whole
            return service.get().duration();
        }

        @Override
        public int getShuffleMode() {
            return service.get().getShuffleMode();
        }

        @Override
        public int getRelativeIndex(int currentindex, int indexOfArrayList) {
            return service.get().getRelativeIndex(currentindex, indexOfArrayList);
        }

        @Override
        public int indexOfTrack(long Id) {
            return service.get().indexOfTrack(Id);
        }

        @Override
        public void setDataSource(String path) {
            service.get().setDataSource(path);
        }

        @Override
        public long getDurationOf(long id) {
            return service.get().getDurationOf(id);
        }

        @Override
        public void seek(long position) {
            service.get().seek(position);
        }

        @Override
        public void clearQueue() {
            service.get().clearQueue();
        }
    }
}
