package com.zalnotor.mp3player.music;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.stub.MediaStoreProvider;
import com.zalnotor.mp3player.music.stub.WebApiServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import app.music.ipc.MusicUtils;
import app.music.ipc.RxBus;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Android's part under Robolectric, as a device plays it for the app: the user's grants, the media library with the
 * catalogue's songs (and their media info for ShadowMediaPlayer), the web stand-in behind the API base URLs, and the
 * system creating MusicService and handing its binder to bindService. The app's own code does the rest. Work the app
 * puts on RxJava's io and computation schedulers or in an AsyncTask runs on the calling thread, so tests need not
 * wait for threads.
 */
public final class TestDevice {
    /** Song id to file path, as the media library holds them. */
    public static final Map<Long, String> paths = new LinkedHashMap<>();
    public static ServiceController<MusicService> service;

    private TestDevice() {}

    /** A device whose user granted storage access. */
    public static Application setUp() throws Exception {
        return setUp(true);
    }

    public static Application setUp(boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // app singletons outlive one test's application; a device starts each run with fresh ones
        for (String name : new String[]{"com.zalnotor.mp3player.music.data.MusicDatabase",
                "com.zalnotor.mp3player.music.data.RecentDatabase", "com.zalnotor.mp3player.music.data.PreferenceHelper",
                "com.zalnotor.mp3player.music.database.FavoritesDao", "app.player.music.core.favorites.FavouriteManager"}) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MusicUtils.service = null;
        // screens an earlier test left open drop their event-bus subscriptions, as they would once destroyed
        Field owners = RxBus.class.getDeclaredField("subscriptions");
        owners.setAccessible(true);
        for (Object owner : new ArrayList<>(((Map<?, ?>) owners.get(RxBus.getInstance())).keySet())) {
            RxBus.getInstance().unregister(owner);
        }
        // background work runs at once on the calling thread; results still reach the main looper as on a device
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        WebApiServer.useForApis();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        paths.clear();
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                null, null, null);
        while (cursor.moveToNext()) {
            paths.put(cursor.getLong(0), cursor.getString(1));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cursor.getString(1)), new MediaInfo(cursor.getInt(2), 0));
        }
        cursor.close();
        service = Robolectric.buildService(MusicService.class).create();
        Intent intent = new Intent(app, MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MusicService.class), service.get().onBind(intent));
        return app;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (a song plays on). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
