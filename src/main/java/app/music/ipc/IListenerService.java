/*
 * Defines a binder interface for controlling and querying music playback across processes,
 * together with a Stub that unpacks incoming transactions and a Proxy that packs outgoing ones. A
 * client passes the binder from its service connection to Stub.asInterface. In the same process
 * that returns the service object itself; otherwise it returns a Proxy whose methods write an
 * interface token and the arguments into a Parcel, call transact with a fixed numeric code, and
 * read back an exception header and any result. On the service side, onTransact switches on that
 * code, checks the token, calls the matching method and writes the reply in the order the Proxy
 * reads it. Several codes have no interface method and are served only by casting the stub to
 * MusicService.ServiceStub and calling its service directly, so no Proxy method sends them.
 */
package app.music.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zalnotor.mp3player.music.MusicService;
import com.zalnotor.mp3player.music.mvp.model.MusicPlaybackTrack;

/**
 * Every method may throw RemoteException because a Proxy call crosses a process boundary and the
 * remote side can die or fail. When asInterface hands back the local service object, the same
 * calls run directly with no parceling. Arguments and results are limited to primitives, String
 * and long arrays, so each one is written to a Parcel with a single call and read back with its
 * counterpart.
 */
public interface IListenerService extends IInterface {
    /**
     * Arguments travel in the order ids, position, playPosition, playMode, and the stub reads them
     * back in exactly that order. Adding, removing or reordering a parameter means changing both
     * the Proxy method and the matching case in onTransact, or every value after the change is
     * read from the wrong offset.
     */
    void openQueue(long[] ids, int position, long playPosition, int playMode) throws RemoteException ;
    /**
     * Uses the same four-argument wire layout as openQueue, so the service tells the two apart
     * only by the transaction code, never by the payload.
     */
    void enqueue(long[] ids, int position, long playPosition, int playMode) throws RemoteException ;
    /**
     * The index is sent as a raw int; neither the proxy nor the stub checks it against the queue
     * size, so a negative or too-large value reaches the implementation unchanged.
     */
    void setQueuePosition(int position) throws RemoteException ;
    void stop() throws RemoteException; //停止播放
    void next() throws RemoteException; //播放下一首
    void previous() throws RemoteException; //播放上一首
    void pause() throws RemoteException; //暂停播放
    void setShuffle(boolean shuffle) throws RemoteException ;//随机播放
    /**
     * The mode travels as a plain int with no range check in this layer; the stub forwards
     * whatever value arrives.
     */
    void setRepeatMode(int repeatmode) throws RemoteException ;
    /**
     * The proxy reads the result as one int, and only after readException has consumed the success
     * header written by the stub.
     */
    int getQueuePosition() throws RemoteException ;
    String getTrackTitle() throws RemoteException; //当前播放歌曲歌曲名称
    String getAlbumName() throws RemoteException; //当前播放歌曲专辑名称
    String getArtistName() throws RemoteException; //当前播放歌曲歌手名称
    int getAudioSessionId() throws RemoteException; //当前播放歌曲AudioSessionId
    long getDurationMs() throws RemoteException; //总时间
    long getPositionMs() throws RemoteException; //当前播放时间
    long getCurrentPosition() throws RemoteException; //当前播放时间
    int getQueueSize() throws RemoteException; //歌曲总数
    boolean isPlaying() throws RemoteException;//当前是否在播放
    long[] getQueueIds() throws RemoteException;  //获取所有歌曲ids
    long getDuration() throws RemoteException; //获取当前播放歌曲duration
    long getBufferedPosition() throws RemoteException; //获取缓存时间
    int getShuffleMode() throws RemoteException;//获取随机播放模式
    int getRelativeIndex(int currentindex, int indexOfArrayList) throws RemoteException;  //获取歌曲在列表中位置
    int indexOfTrack(long Id) throws RemoteException;  //获取歌曲在列表中位置
    void setDataSource(String path) throws RemoteException; //通过歌曲path，播放单首歌曲
    long getDurationOf(long id) throws RemoteException; //获取id歌曲duration
    long getArtistId() throws RemoteException; // artist id of the current song
    long getAlbumId() throws RemoteException; // album id of the current song
    void seek(long position) throws RemoteException; // seek the current song to a position in ms
    void clearQueue() throws RemoteException; // empty the queue and stop playback


    /**
     * Service-side base class: a subclass supplies the interface methods, and the constructor
     * registers this object under the descriptor so that asInterface in the same process finds it
     * instead of building a Proxy. The transaction constants below are shared by Stub and Proxy.
     * Each code from 1 to 49 is used exactly once, and the Proxy's write order for a code must
     * match this class's read order for that code.
     */
    public abstract class Stub extends Binder implements IListenerService {
        /**
         * These codes are what actually cross the process boundary, so a sender and receiver built
         * with different values for the same name would run the wrong method. Their order in the
         * source is not their numeric order; duplicates are ruled out only because the switch in
         * onTransact would refuse to compile with two equal case labels.
         */
        static final int TRANSACTION_openQueue = 2;
        static final int TRANSACTION_enqueue = 8;
        static final int TRANSACTION_setDataSource = 1;
        static final int TRANSACTION_setQueuePosition = 10;
        static final int TRANSACTION_getAudioSessionId = 44;
        static final int TRANSACTION_getPositionMs = 33;
        static final int TRANSACTION_isPlaying = 15;
        static final int TRANSACTION_getDurationMs = 24;
        static final int TRANSACTION_next = 7;
        static final int TRANSACTION_getCurrentPosition = 23;
        static final int TRANSACTION_pause = 4;
        static final int TRANSACTION_getShuffleMode = 19;
        static final int TRANSACTION_getAlbumName = 35;
        static final int TRANSACTION_previous = 13;
        static final int TRANSACTION_stop = 5;
        static final int TRANSACTION_getBufferedPosition = 27;
        static final int TRANSACTION_getQueueSize = 38;

        /**
         * Paired with a long-array reply: the stub writes the queue ids with a length prefix and
         * the proxy rebuilds them with createLongArray.
         */
        static final int TRANSACTION_getQueueIds = 16;

        static final int TRANSACTION_getDuration = 32;
        static final int TRANSACTION_getRelativeIndex = 39;
        static final int TRANSACTION_indexOfTrack = 40;
        static final int TRANSACTION_getDurationOf = 25;

        static final int TRANSACTION_setRepeatMode = 11;
        static final int TRANSACTION_setShuffle = 45;

        static final int TRANSACTION_getQueuePosition = 42;

        static final int TRANSACTION_getTrackTitle = 34;

        static final int TRANSACTION_getArtistName = 36;

        /**
         * Codes 46 to 49 take the last four values after the others and back the last four
         * interface methods, two id getters, seek and clearQueue.
         */
        static final int TRANSACTION_getArtistId = 46;
        static final int TRANSACTION_getAlbumId = 47;
        static final int TRANSACTION_seek = 48;
        static final int TRANSACTION_clearQueue = 49;

        // Transactions handled directly by the service, without a matching interface method
        static final int TRANSACTION_play = 3;
        /**
         * Each of these codes is dispatched in onTransact by casting this stub to
         * MusicService.ServiceStub and calling its service field, so they work only when the
         * concrete stub is that class. The Proxy defines no method for any of them, so a client
         * has to build and send such a transaction by hand, matching the argument order the stub
         * reads.
         */
        static final int TRANSACTION_prev = 6;
        static final int TRANSACTION_setShuffleMode = 9;
        static final int TRANSACTION_moveQueueItem = 12;
        static final int TRANSACTION_refresh = 14;
        static final int TRANSACTION_getQueueItemAtPosition = 17;
        static final int TRANSACTION_getQueueLength = 18;
        static final int TRANSACTION_getQueueHistoryPosition = 20;
        static final int TRANSACTION_getQueueHistorySize = 21;
        static final int TRANSACTION_getQueueHistoryList = 22;
        static final int TRANSACTION_seekRelative = 26;
        static final int TRANSACTION_getCurrentTrack = 28;
        static final int TRANSACTION_getTrack = 29;
        static final int TRANSACTION_getNextAudioId = 30;
        static final int TRANSACTION_getPreviousAudioId = 31;
        static final int TRANSACTION_getPath = 37;
        static final int TRANSACTION_removeTrackAtPosition = 41;
        static final int TRANSACTION_getRepeatMode = 43;

        /**
         * Registering this object with its descriptor lets queryLocalInterface return it to
         * callers in the same process, which is how asInterface avoids wrapping a local object in
         * a Proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.zalnotor.mp3player.music.IListenerService");
        }

        /**
         * Turns a binder from a service connection into a usable interface: a null binder gives
         * null, a binder backed by an object in this process yields that object itself, and any
         * other binder is wrapped in a new Proxy. A fresh Proxy is built on every call, so keeping
         * the returned object avoids repeated allocation.
         */
        public static IListenerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // queryLocalInterface finds an object only when the binder lives in this process
                // and attachInterface was called on it with the same descriptor string, which the
                // Stub constructor does.
                IInterface localInterface = binder.queryLocalInterface("com.zalnotor.mp3player.music.IListenerService");
                return (IListenerService) (localInterface != null && localInterface instanceof IListenerService ?
                        (IListenerService) localInterface : new Proxy(binder));
            }
        }

        /**
         * The stub is itself the Binder, so it returns this; the Proxy instead returns the remote
         * binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // For this one code the stub replies with the descriptor string alone, with no
                // token check and no exception header, and never reaches the inner switch.
                case 1598968902:
                    reply.writeString("com.zalnotor.mp3player.music.IListenerService");
                    return true;
                default:
                    // The inner switch holds every code declared in this class; anything else
                    // falls through to Binder's own handling in its default branch.
                    switch (code) {
                        case TRANSACTION_getQueuePosition:
                            // enforceInterface throws if the parcel's leading token is not this
                            // descriptor, so a transaction built for a different interface stops
                            // here before any argument is read.
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int queuePosition = this.getQueuePosition();
                            reply.writeNoException();
                            reply.writeInt(queuePosition);
                            return true;
                        case TRANSACTION_setShuffle:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            // The proxy sends the boolean as an int of 1 or 0; here any nonzero
                            // value counts as true, so a hand-built transaction sending 2 also
                            // turns shuffle on.
                            int shuffleFlag = data.readInt();
                            boolean shuffle;
                            if (shuffleFlag != 0) {
                                shuffle = true;
                            } else {
                                shuffle = false;
                            }

                            this.setShuffle(shuffle);
                            reply.writeNoException();
                            return true;
                        // The path string is handed to setDataSource exactly as received,
                        // including null when the sender wrote a null string.
                        case TRANSACTION_setDataSource:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            String path = data.readString();
                            this.setDataSource(path);
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_setQueuePosition:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            // The position is forwarded unchecked; any range handling is left to
                            // setQueuePosition.
                            int position = data.readInt();
                            this.setQueuePosition(position);
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_setRepeatMode:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int newRepeatMode = data.readInt();
                            this.setRepeatMode(newRepeatMode);
                            reply.writeNoException();
                            return true;
                        // Reads must follow the proxy's write order: long array, then int
                        // position, then long play position, then int play mode. Reading the long
                        // before the int, for example, would take the int and part of the next
                        // field as the play position and misalign everything after it.
                        case TRANSACTION_enqueue:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            // createLongArray reads the length prefix written by writeLongArray
                            // and then that many longs, so the array size need not be sent
                            // separately.
                            long[] enqueueIds = data.createLongArray();
                            int enqueuePosition = data.readInt();
                            long enqueuePlayPosition = data.readLong();
                            int enqueuePlayMode = data.readInt();
                            this.enqueue(enqueueIds, enqueuePosition, enqueuePlayPosition, enqueuePlayMode);
                            reply.writeNoException();
                            return true;
                        // Same layout and read order as the enqueue case, differing only in the
                        // code and the method it calls.
                        case TRANSACTION_openQueue:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long[] openIds = data.createLongArray();
                            int openPosition = data.readInt();
                            long openPlayPosition = data.readLong();
                            int openPlayMode = data.readInt();
                            this.openQueue(openIds, openPosition, openPlayPosition, openPlayMode);
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_getAudioSessionId:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int audioSessionId = this.getAudioSessionId();
                            reply.writeNoException();
                            reply.writeInt(audioSessionId);
                            return true;
                        case TRANSACTION_getPositionMs:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            // The position is returned as a long written after the success header;
                            // the proxy reads it with readLong.
                            long positionMs = this.getPositionMs();
                            reply.writeNoException();
                            reply.writeLong(positionMs);
                            return true;
                        // The boolean result goes back as the int 1 for playing and 0 otherwise,
                        // and the proxy turns it back into a boolean by testing for nonzero.
                        case TRANSACTION_isPlaying:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            boolean playing = this.isPlaying();
                            reply.writeNoException();
                            int playingFlag = 0;
                            if (playing) {
                                playingFlag = 1;
                            }

                            reply.writeInt(playingFlag);
                            return true;
                        case TRANSACTION_getDurationMs:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long durationMs = this.getDurationMs();
                            reply.writeNoException();
                            reply.writeLong(durationMs);
                            return true;
                        // Void commands still write the success header, because the proxy always
                        // calls readException even when there is no value to read.
                        case TRANSACTION_next:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            this.next();
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_getCurrentPosition:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long currentPosition = this.getCurrentPosition();
                            reply.writeNoException();
                            reply.writeLong(currentPosition);
                            return true;
                        case TRANSACTION_pause:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            this.pause();
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_getShuffleMode:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int shuffleMode = this.getShuffleMode();
                            reply.writeNoException();
                            reply.writeInt(shuffleMode);
                            return true;

                        case TRANSACTION_previous:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            this.previous();
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_stop:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            this.stop();
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_getBufferedPosition:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long bufferedPosition = this.getBufferedPosition();
                            reply.writeNoException();
                            reply.writeLong(bufferedPosition);
                            return true;
                        // Unlike the interface cases, this one casts the stub to
                        // MusicService.ServiceStub and calls through its service field, so it
                        // works only when the concrete stub is that class; any other subclass
                        // fails the cast with a ClassCastException.
                        case TRANSACTION_getCurrentTrack:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            MusicPlaybackTrack currentTrack = ((MusicService.ServiceStub) this).service.get().getCurrentTrack();
                            reply.writeNoException();
                            // A leading int tells the reader whether a track follows: 1 and then
                            // the parcelled track, or 0 and nothing else. A reader must check this
                            // marker before trying to unparcel a track.
                            if (currentTrack != null) {
                                reply.writeInt(1);
                                // Writes the track's fields straight into the reply right after
                                // the marker, passing 1 as the write flags.
                                currentTrack.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case TRANSACTION_getDuration:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long duration = this.getDuration();
                            reply.writeNoException();
                            reply.writeLong(duration);
                            return true;
                        // Two ints are read, the current index first and the list index second,
                        // matching the order in which the proxy's getRelativeIndex writes its
                        // parameters.
                        case TRANSACTION_getRelativeIndex:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int currentIndex = data.readInt();
                            int listIndex = data.readInt();
                            int relativeIndex = this.getRelativeIndex(currentIndex, listIndex);
                            reply.writeNoException();
                            reply.writeInt(relativeIndex);
                            return true;
                        // The track id arrives as a long and the reply carries the duration as a
                        // long, so one call costs a single round trip per id.
                        case TRANSACTION_getDurationOf:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long trackId = data.readLong();
                            long trackDuration = this.getDurationOf(trackId);
                            reply.writeNoException();
                            reply.writeLong(trackDuration);
                            return true;
                        // Replies with the int that indexOfTrack returns for the given id; this
                        // layer adds no not-found value of its own.
                        case TRANSACTION_indexOfTrack:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long id = data.readLong();
                            int trackIndex = this.indexOfTrack(id);
                            reply.writeNoException();
                            reply.writeInt(trackIndex);
                            return true;
                        // writeString also carries a null title, which the proxy's readString
                        // returns as null.
                        case TRANSACTION_getTrackTitle:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            String trackTitle = this.getTrackTitle();
                            reply.writeNoException();
                            reply.writeString(trackTitle);
                            return true;
                        case TRANSACTION_getAlbumName:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            String albumName = this.getAlbumName();
                            reply.writeNoException();
                            reply.writeString(albumName);
                            return true;
                        case TRANSACTION_getArtistName:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            String artistName = this.getArtistName();
                            reply.writeNoException();
                            reply.writeString(artistName);
                            return true;
                        // Ids go back as longs, matching the readLong calls in the proxy's
                        // getArtistId and getAlbumId.
                        case TRANSACTION_getArtistId:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long artistId = this.getArtistId();
                            reply.writeNoException();
                            reply.writeLong(artistId);
                            return true;
                        case TRANSACTION_getAlbumId:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long albumId = this.getAlbumId();
                            reply.writeNoException();
                            reply.writeLong(albumId);
                            return true;
                        // The target position is read as one long and passed to seek with no
                        // clamping in this layer.
                        case TRANSACTION_seek:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long seekPosition = data.readLong();
                            this.seek(seekPosition);
                            reply.writeNoException();
                            return true;
                        // Carries no arguments; the reply holds only the success header, which
                        // still lets the caller see a failure raised by clearQueue.
                        case TRANSACTION_clearQueue:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            this.clearQueue();
                            reply.writeNoException();
                            return true;
                        // The id array is written with its length first, so the proxy's
                        // createLongArray can rebuild it without knowing the size in advance.
                        case TRANSACTION_getQueueIds:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long[] queueIds = this.getQueueIds();
                            reply.writeNoException();
                            reply.writeLongArray(queueIds);
                            return true;
                        case TRANSACTION_getQueueSize:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int queueSize = this.getQueueSize();
                            reply.writeNoException();
                            reply.writeInt(queueSize);
                            return true;
                        // Calls play on the underlying service; the transaction carries no
                        // arguments and the reply holds only the success header.
                        case TRANSACTION_play:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            ((MusicService.ServiceStub) this).service.get().play();
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_prev:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            // The flag arrives as an int, and any nonzero value is passed to prev
                            // as true.
                            int forcePreviousFlag = data.readInt();
                            boolean forcePrevious;
                            if (forcePreviousFlag != 0) {
                                forcePrevious = true;
                            } else {
                                forcePrevious = false;
                            }

                            ((MusicService.ServiceStub) this).service.get().prev(forcePrevious);
                            reply.writeNoException();
                            return true;
                        // The new mode is read as an int and forwarded without checks; this is a
                        // separate code from the boolean setShuffle case earlier in the switch,
                        // with its own handler.
                        case TRANSACTION_setShuffleMode:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int newShuffleMode = data.readInt();
                            ((MusicService.ServiceStub) this).service.get().setShuffleMode(newShuffleMode);
                            reply.writeNoException();
                            return true;
                        // fromIndex is read before toIndex, so a sender must write them in that
                        // same order or the move runs in the opposite direction.
                        case TRANSACTION_moveQueueItem:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int fromIndex = data.readInt();
                            int toIndex = data.readInt();
                            ((MusicService.ServiceStub) this).service.get().moveQueueItem(fromIndex, toIndex);
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_refresh:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            ((MusicService.ServiceStub) this).service.get().refresh();
                            reply.writeNoException();
                            return true;
                        // Reads one int position and replies with the long id the service reports
                        // for that slot.
                        case TRANSACTION_getQueueItemAtPosition:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int itemPosition = data.readInt();
                            long itemId = ((MusicService.ServiceStub) this).service.get().getQueueItemAtPosition(itemPosition);
                            reply.writeNoException();
                            reply.writeLong(itemId);
                            return true;
                        case TRANSACTION_getQueueLength:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int queueLength = ((MusicService.ServiceStub) this).service.get().getQueueLength();
                            reply.writeNoException();
                            reply.writeInt(queueLength);
                            return true;
                        // Takes one int index and replies with the int the service maps it to
                        // through getQueueHistoryPosition.
                        case TRANSACTION_getQueueHistoryPosition:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int historyIndex = data.readInt();
                            int historyPosition = ((MusicService.ServiceStub) this).service.get().getQueueHistoryPosition(historyIndex);
                            reply.writeNoException();
                            reply.writeInt(historyPosition);
                            return true;
                        case TRANSACTION_getQueueHistorySize:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int historySize = ((MusicService.ServiceStub) this).service.get().getQueueHistorySize();
                            reply.writeNoException();
                            reply.writeInt(historySize);
                            return true;
                        // The int array is written with a length prefix, so a reader can rebuild
                        // it with createIntArray.
                        case TRANSACTION_getQueueHistoryList:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int[] historyList = ((MusicService.ServiceStub) this).service.get().getQueueHistoryList();
                            reply.writeNoException();
                            reply.writeIntArray(historyList);
                            return true;
                        // The offset is a signed long passed straight to seekRelative, so a
                        // negative value is forwarded as is.
                        case TRANSACTION_seekRelative:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long offset = data.readLong();
                            ((MusicService.ServiceStub) this).service.get().seekRelative(offset);
                            reply.writeNoException();
                            return true;
                        // Uses the same presence-marker layout as the current-track case: 1
                        // followed by the track, or 0 alone when getTrack returns null.
                        case TRANSACTION_getTrack:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int trackPosition = data.readInt();
                            MusicPlaybackTrack track = ((MusicService.ServiceStub) this).service.get().getTrack(trackPosition);
                            reply.writeNoException();
                            if (track != null) {
                                reply.writeInt(1);
                                track.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        // The next and previous ids are returned as plain longs with no marker, so
                        // the reply format alone cannot signal that no such track exists.
                        case TRANSACTION_getNextAudioId:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long nextAudioId = ((MusicService.ServiceStub) this).service.get().getNextAudioId();
                            reply.writeNoException();
                            reply.writeLong(nextAudioId);
                            return true;
                        case TRANSACTION_getPreviousAudioId:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long previousAudioId = ((MusicService.ServiceStub) this).service.get().getPreviousAudioId();
                            reply.writeNoException();
                            reply.writeLong(previousAudioId);
                            return true;
                        // The path string goes back through writeString, so a null path reaches
                        // the reader as null.
                        case TRANSACTION_getPath:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            String trackPath = ((MusicService.ServiceStub) this).service.get().getPath();
                            reply.writeNoException();
                            reply.writeString(trackPath);
                            return true;
                        // Reads the id first and the position second, then reports the boolean
                        // outcome of removeTrackAtPosition as the int 1 or 0.
                        case TRANSACTION_removeTrackAtPosition:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            long removeId = data.readLong();
                            int removePosition = data.readInt();
                            int removed = ((MusicService.ServiceStub) this).service.get().removeTrackAtPosition(removeId, removePosition) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(removed);
                            return true;
                        // Replies with the service's repeat mode as an int; setRepeatMode, which
                        // writes this value, is a separate code.
                        case TRANSACTION_getRepeatMode:
                            data.enforceInterface("com.zalnotor.mp3player.music.IListenerService");
                            int repeatMode = ((MusicService.ServiceStub) this).service.get().getRepeatMode();
                            reply.writeNoException();
                            reply.writeInt(repeatMode);
                            return true;
                        // Any code not listed, including codes meant for another interface, goes
                        // to Binder's default handling.
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
            }

        }

        /**
         * Client-side implementation used when the service lives in another process. Each method
         * obtains two Parcels from the pool, writes the descriptor token and its arguments, calls
         * transact with flags 0 so the call blocks until the reply is back, calls readException to
         * rethrow any exception the service reported, reads the result, and recycles both Parcels
         * in a finally block.
         */
        public static class Proxy implements IListenerService {
            /**
             * The binder through which every call in this class is sent; asBinder returns it
             * unchanged.
             */
            public IBinder remote;

            /**
             * Only stores the binder; nothing is sent until the first method call.
             */
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * The ids array is written first with its length, then position, playPosition and
             * playMode, matching the stub's read order for this code.
             */
            public void openQueue(long[] ids, int position, long playPosition, int playMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token must be the first thing in the parcel, because the stub's
                    // enforceInterface reads it before any argument.
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeLongArray(ids);
                    data.writeInt(position);
                    data.writeLong(playPosition);
                    data.writeInt(playMode);
                    // Flags 0 makes this a two-way call, so the thread waits here until the
                    // service has run openQueue and written its reply.
                    this.remote.transact(TRANSACTION_openQueue, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply in
                    // place of the success header, so a failure on the service side surfaces in
                    // the caller.
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool whether or not transact or readException
                    // threw; neither may be touched after this point.
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the same four values in the same order as openQueue, but under the enqueue
             * code.
             */
            public void enqueue(long[] ids, int position, long playPosition, int playMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeLongArray(ids);
                    data.writeInt(position);
                    data.writeLong(playPosition);
                    data.writeInt(playMode);
                    this.remote.transact(TRANSACTION_enqueue, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * One int follows the token; the stub reads it with readInt and forwards it unchecked.
             */
            public void setQueuePosition(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeInt(position);
                    this.remote.transact(TRANSACTION_setQueuePosition, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The string is read only after readException has consumed the header, so the header
             * is never mistaken for string data.
             */
            public String getArtistName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                // Declared outside the try so the value survives the finally block that recycles
                // the reply it was read from.
                String result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getArtistName, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Reads one long after the header; both id getters share this shape and differ only in
             * their transaction codes.
             */
            public long getArtistId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getArtistId, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Mirrors getArtistId exactly apart from the code, so a mix-up between the two
             * constants would return the wrong id without any error.
             */
            public long getAlbumId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getAlbumId, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The position is written as one long after the token; the call waits for the reply
             * even though nothing comes back.
             */
            public void seek(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeLong(position);
                    this.remote.transact(TRANSACTION_seek, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * No arguments are sent, but the call still waits for the reply so that an exception
             * thrown by clearQueue on the service side reaches the caller.
             */
            public void clearQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_clearQueue, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Returns whatever string the stub wrote, null included.
             */
            public String getTrackTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getTrackTitle, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends no arguments and reads one long; getDurationMs and getDurationOf use different
             * codes and are separate round trips.
             */
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The id is written as a long and the index comes back as an int read after the
             * header.
             */
            public int indexOfTrack(long id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeLong(id);
                    this.remote.transact(TRANSACTION_indexOfTrack, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Reads the position as an int after the header; it is the counterpart of
             * setQueuePosition, which uses its own code.
             */
            public int getQueuePosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getQueuePosition, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Turns the boolean into a 1 or 0 before sending, since the stub decodes it with a
             * nonzero test.
             */
            public void setShuffle(boolean shuffle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    // The flag is held in a byte and widened to int by writeInt, so the stub sees
                    // exactly 1 for true and 0 for false.
                    byte flag;
                    if (shuffle) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }

                    data.writeInt(flag);
                    this.remote.transact(TRANSACTION_setShuffle, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Returns the wrapped remote binder rather than this, so a caller can link to its
             * death or pass it on to another component.
             */
            public IBinder asBinder() {
                return this.remote;
            }


            /**
             * currentIndex is written before listIndex, the same order in which the stub reads
             * them.
             */
            public int getRelativeIndex(int currentIndex, int listIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeInt(currentIndex);
                    data.writeInt(listIndex);
                    this.remote.transact(TRANSACTION_getRelativeIndex, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * One long id goes out and one long duration comes back, read only after
             * readException.
             */
            public long getDurationOf(long id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeLong(id);
                    this.remote.transact(TRANSACTION_getDurationOf, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * writeString also accepts null, and the stub then hands null to setDataSource.
             */
            public void setDataSource(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeString(path);
                    this.remote.transact(TRANSACTION_setDataSource, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The mode is sent as a plain int; there is no matching getter in this Proxy, as
             * getRepeatMode is reachable only through a hand-built transaction.
             */
            public void setRepeatMode(int repeatMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    data.writeInt(repeatMode);
                    this.remote.transact(TRANSACTION_setRepeatMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }


            }

            /**
             * The session id comes back as one int read after the header.
             */
            public int getAudioSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getAudioSessionId, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Reads one long after the header; getCurrentPosition and getBufferedPosition have the
             * same shape under their own codes.
             */
            public long getPositionMs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getPositionMs, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The reply carries an int, and any nonzero value becomes true, matching the stub's
             * 1-or-0 encoding.
             */
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_isPlaying, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }



            /**
             * Same shape as getDuration but under its own code, so the service may answer the two
             * differently.
             */
            public long getDurationMs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getDurationMs, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * No arguments; the reply carries only the header, which readException checks.
             */
            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_next, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Reads one long after the header, under a code separate from getPositionMs.
             */
            public long getCurrentPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getCurrentPosition, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * No arguments, and the call blocks until the service has handled pause and replied.
             */
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_pause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The mode is read back as a raw int, unlike setShuffle, which sends a boolean.
             */
            public int getShuffleMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getShuffleMode, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Returns the string the stub wrote, null included.
             */
            public String getAlbumName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getAlbumName, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }


            /**
             * Sends the previous code with no arguments; the argument-taking prev transaction is
             * separate and has no Proxy method.
             */
            public void previous() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_previous, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * No arguments; the call still waits for the reply so a failure in stop reaches the
             * caller.
             */
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Reads one long after the header, using the same pattern as the other position
             * getters.
             */
            public long getBufferedPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getBufferedPosition, data, reply, 0);
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The size comes back as one int read after the header.
             */
            public int getQueueSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getQueueSize, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
            /**
             * createLongArray rebuilds the array from the length-prefixed form written by the
             * stub's writeLongArray, so the caller gets a new array filled from the reply.
             */
            public long[] getQueueIds() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long[] result;
                try {
                    data.writeInterfaceToken("com.zalnotor.mp3player.music.IListenerService");
                    this.remote.transact(TRANSACTION_getQueueIds, data, reply, 0);
                    reply.readException();
                    result = reply.createLongArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

        }
    }
}
