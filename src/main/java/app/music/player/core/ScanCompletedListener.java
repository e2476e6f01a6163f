package app.music.player.core;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Called once per file of ListenerApp's media-library rescan; logs what the scanner made of it.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context app;

    public ScanCompletedListener(Context app) {
        this.app = app;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("ScanCompletedListener", "Scanned " + path + ": " + uri);
    }
}
