/*
 * Wraps the bound music service in static helpers. Each helper checks the shared service field,
 * makes one call, and turns RemoteException into a fallback value. bindToService and
 * unbindFromService count live bindings, and the last unbind clears service. Calls without a
 * declared method build a parcel with request, send it through call, and read the reply fields in
 * the order the service writes them; every parcel is recycled.
 */
package app.music.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zalnotor.mp3player.music.MusicService;
import com.zalnotor.mp3player.music.mvp.model.MusicPlaybackTrack;

import app.utils.MediaUtils;

/**
 * Static access to the music service for the screens. service is set by the bound screen
 * (MainPlayerActivity.onServiceConnected); every call answers a neutral value while it is null or
 * when the service can't be reached. The operations IListenerService declares no method for are
 * sent with their IListenerService.Stub codes, written the way Stub.onTransact reads them.
 */
public class MusicUtils {
    /**
     * Written first into every raw request; the service's Stub checks it before reading any
     * arguments.
     */
    private static final String DESCRIPTOR = "com.zalnotor.mp3player.music.IListenerService";

    /**
     * Shared by all callers. While it is null, every helper returns its fallback.
     */
    public static IListenerService service = null;

    /**
     * Number of successful bindings not yet unbound. With two screens bound it is 2. Unbinding one
     * leaves service set; unbinding the second drops it to 0 and clears service.
     */
    private static int bindings;

    /** One binding of a context to the service, for unbindFromService. */
    public static final class ServiceToken {
        public final Context context;
        public final ServiceConnection connection;

        public ServiceToken(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }
    }

    /**
     * Each binding gets its own connection, so that unbinding one token leaves the other bindings
     * made with the same callback in place.
     */
    private static final class ServiceBinder implements ServiceConnection {
        private final ServiceConnection callback;

        ServiceBinder(ServiceConnection callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Forwards the event unchanged; only the connection object differs per binding.
            callback.onServiceConnected(name, binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            callback.onServiceDisconnected(name);
        }
    }

    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        ServiceBinder binder = new ServiceBinder(callback);
        // BIND_AUTO_CREATE starts the service if needed. Only a successful bind is counted and
        // yields a token.
        if (context.bindService(new Intent(context, MusicService.class), binder, Context.BIND_AUTO_CREATE)) {
            bindings++;
            return new ServiceToken(context, binder);
        }
        // Failure gives null, which unbindFromService accepts and ignores.
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        if (token == null) {
            return;
        }
        token.context.unbindService(token.connection);
        // Clearing service at zero makes later helper calls fall back instead of reaching a
        // service no screen is bound to.
        if (--bindings == 0) {
            service = null;
        }
    }

    private static Parcel request() {
        // A fresh parcel is needed each time, because call recycles the one it sends.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data with code and returns the reply past its exception header; the caller recycles it. */
    private static Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        boolean done = false;
        try {
            // Flags 0 makes this a blocking two-way call, so the reply is filled when transact
            // returns.
            service.asBinder().transact(code, data, reply, 0);
            // Consumes the reply's exception header and rethrows any exception the service
            // reported, so the caller's reads start at the result.
            reply.readException();
            done = true;
            return reply;
        } finally {
            // The request is always recycled; the reply only on failure, since on success the
            // caller owns it.
            data.recycle();
            if (!done) {
                reply.recycle();
            }
        }
    }

    public static long getCurrentAudioId() {
        if (service != null) {
            try {
                Parcel reply = call(IListenerService.Stub.TRANSACTION_getCurrentTrack, request());
                try {
                    // A zero marker means the service has no current track, which gives -1.
                    // Otherwise the track follows, and only its id is kept.
                    if (reply.readInt() != 0) {
                        return MusicPlaybackTrack.CREATOR.createFromParcel(reply).id;
                    }
                } finally {
                    // Recycled even though the return above leaves the block first.
                    reply.recycle();
                }
            } catch (RemoteException ignored) {
            }
        }
        // -1 covers no service, an unreachable service, and no current track.
        return -1;
    }

    public static long getCurrentAlbumId() {
        if (service != null) {
            try {
                return service.getAlbumId();
            } catch (RemoteException ignored) {
            }
        }
        return -1;
    }

    public static String getTitle() {
        if (service != null) {
            try {
                return service.getTrackTitle();
            } catch (RemoteException ignored) {
            }
        }
        return null;
    }

    public static String getCurrentAlbum() {
        if (service != null) {
            try {
                return service.getAlbumName();
            } catch (RemoteException ignored) {
            }
        }
        return null;
    }

    public static String getCurrentArtist() {
        if (service != null) {
            try {
                return service.getArtistName();
            } catch (RemoteException ignored) {
            }
        }
        return null;
    }

    public static int getAudioSessionId() {
        if (service != null) {
            try {
                return service.getAudioSessionId();
            } catch (RemoteException ignored) {
            }
        }
        return -1;
    }

    public static long getPosition() {
        if (service != null) {
            try {
                return service.getPositionMs();
            } catch (RemoteException ignored) {
            }
        }
        // Position and duration fall back to 0, not -1.
        return 0;
    }

    public static long getDuration() {
        if (service != null) {
            try {
                return service.getDuration();
            } catch (RemoteException ignored) {
            }
        }
        return 0;
    }

    public static void seekTo(long position) {
        if (service != null) {
            try {
                service.seek(position);
            } catch (RemoteException ignored) {
            }
        }
    }

    public static boolean isPlaying() {
        if (service != null) {
            try {
                return service.isPlaying();
            } catch (RemoteException ignored) {
            }
        }
        return false;
    }

    public static void pause() {
        if (service != null) {
            try {
                service.pause();
            } catch (RemoteException ignored) {
            }
        }
    }

    /** Resumes the current song, or starts the queue's current one. */
    public static void play() {
        if (service != null) {
            try {
                // The reply carries nothing to read, so it is recycled at once.
                call(IListenerService.Stub.TRANSACTION_play, request()).recycle();
            } catch (RemoteException ignored) {
            }
        }
    }

    public static void next() {
        if (service != null) {
            try {
                service.next();
            } catch (RemoteException ignored) {
            }
        }
    }

    public static void playPrevious(Context context, boolean force) {
        if (service != null) {
            try {
                Parcel data = request();
                // The boolean travels as 1 or 0, the way AIDL writes it.
                data.writeInt(force ? 1 : 0);
                call(IListenerService.Stub.TRANSACTION_prev, data).recycle();
            } catch (RemoteException ignored) {
            }
        }
    }

    public static int getShuffleMode() {
        if (service != null) {
            try {
                return service.getShuffleMode();
            } catch (RemoteException ignored) {
            }
        }
        return 0;
    }

    public static void setShuffleMode(int mode) {
        if (service != null) {
            try {
                Parcel data = request();
                data.writeInt(mode);
                call(IListenerService.Stub.TRANSACTION_setShuffleMode, data).recycle();
            } catch (RemoteException ignored) {
            }
        }
    }

    public static int getRepeatMode() {
        if (service != null) {
            try {
                // The repeat mode is the reply's only field.
                Parcel reply = call(IListenerService.Stub.TRANSACTION_getRepeatMode, request());
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            } catch (RemoteException ignored) {
            }
        }
        return 0;
    }

    public static void setRepeatMode(int mode) {
        if (service != null) {
            try {
                service.setRepeatMode(mode);
            } catch (RemoteException ignored) {
            }
        }
    }

    /** Plays ids from position; forceShuffle turns shuffle on. */
    public static void playAll(long[] ids, int position, long sourceId, MediaUtils.Source type, boolean forceShuffle) {
        // A null id array does nothing; position indexes into ids.
        if (service != null && ids != null) {
            try {
                // forceShuffle false passes SHUFFLE_NONE, not the current mode. sourceId and type
                // are not sent.
                service.openQueue(ids, position, 0, forceShuffle ? MusicService.SHUFFLE_NORMAL : MusicService.SHUFFLE_NONE);
            } catch (RemoteException ignored) {
            }
        }
    }

    public static void playNext(Context context, long[] ids, long sourceId, MediaUtils.Source type) {
        if (service != null) {
            try {
                // Differs from addToQueue only in the MusicService.NEXT position constant.
                service.enqueue(ids, -1, 0, MusicService.NEXT);
            } catch (RemoteException ignored) {
            }
        }
    }

    public static void addToQueue(Context context, long[] ids, long sourceId, MediaUtils.Source type) {
        if (service != null) {
            try {
                // Appends with MusicService.LAST; context, sourceId and type are not sent to the
                // service.
                service.enqueue(ids, -1, 0, MusicService.LAST);
            } catch (RemoteException ignored) {
            }
        }
    }

    public static void removeFromQueue(int position) {
        if (service != null) {
            try {
                Parcel data = request();
                data.writeInt(position);
                // The first round trip gets the id of the song at position, which the removal call
                // needs along with the position.
                Parcel reply = call(IListenerService.Stub.TRANSACTION_getQueueItemAtPosition, data);
                long id = reply.readLong();
                reply.recycle();
                // call recycled the first request, so the second needs a fresh parcel.
                data = request();
                data.writeLong(id);
                data.writeInt(position);
                // This reply carries no result and is recycled unread.
                call(IListenerService.Stub.TRANSACTION_removeTrackAtPosition, data).recycle();
            } catch (RemoteException ignored) {
            }
        }
    }

    public static void clearQueue() {
        if (service != null) {
            try {
                service.clearQueue();
            } catch (RemoteException ignored) {
            }
        }
    }

    /** The queue's song ids, in play order; empty without a service. */
    public static long[] getQueue() {
        if (service != null) {
            try {
                return service.getQueueIds();
            } catch (RemoteException ignored) {
            }
        }
        return new long[0];
    }

    /** Plays the queue's song at position. */
    public static void setQueuePosition(int position) {
        if (service != null) {
            try {
                service.setQueuePosition(position);
            } catch (RemoteException ignored) {
            }
        }
    }
}
