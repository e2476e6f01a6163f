package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;
import com.zalnotor.mp3player.music.ui.activity.ArtistDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.EqualizerActivity;

import java.io.File;

/**
 * Static helpers gathered under one name: opening the equalizer, album and artist screens, the
 * HTTP cache directory, and the checks and logging of AdManager's native ad loader.
 */
public class EqualizerLauncher {
    private static final String TAG = "Ads";

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, EqualizerActivity.class));
    }

    public static void goToAlbum(Activity activity, long albumId, String albumName) {
        activity.startActivity(AlbumDetailActivity.createIntent(activity, albumId, albumName, false, null));
    }

    public static void goToArtist(Activity activity, long artistId, String artistName) {
        activity.startActivity(ArtistDetailsActivity.createIntent(activity, artistId, artistName, false, null));
    }

    /**
     * The OkHttp response cache of the web APIs, under the app's cache directory.
     */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "responses");
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
