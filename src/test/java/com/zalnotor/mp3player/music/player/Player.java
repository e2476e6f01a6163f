package com.zalnotor.mp3player.music.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.view.View;

import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.ui.activity.MainActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import app.music.ipc.MusicUtils;
import app.utils.MediaUtils;

/** The way to the player screen: songs picked on the main screen, then the player opened. */
final class Player {
    private Player() {}

    static Application setUp() throws Exception {
        Application app = TestDevice.setUp();
        // frames come as time passes, as on a device; otherwise each frame a new progress text asks for
        // moves the clock on by itself and the songs run out
        ShadowChoreographer.setPaused(true);
        return app;
    }

    /** The main screen, bound to the service, plays these songs from the first. */
    static MainActivity playOnMain(long... ids) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.idle();
        MusicUtils.playAll(ids, 0, -1, MediaUtils.Source.NA, false);
        TestDevice.idle();
        return main;
    }

    /** The player screen opened while these songs play. */
    static MusicPlayDetailsActivity play(long... ids) {
        playOnMain(ids);
        MusicPlayDetailsActivity player = Robolectric.buildActivity(MusicPlayDetailsActivity.class).setup().get();
        frames(100);
        return player;
    }

    /** Whether the user allowed the app to change system settings (the host allows it unless told). */
    static void writeSettings(Context context, boolean allowed) {
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                context.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    /**
     * Time passing as on a device: a frame every 16 ms, and what each frame lets through. (A layout
     * asked for holds back the main thread's other messages until the next frame.)
     */
    static void frames(long ms) {
        for (long time = 0; time < ms; time += 16) {
            TestDevice.idleFor(16);
        }
    }

    /** A tap, and a few frames for what it shows. */
    static void tap(View view) {
        view.performClick();
        frames(100);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }
}
