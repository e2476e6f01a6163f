package app.playback.listeners;

import android.view.View;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

import app.music.player.core.permissions.PermissionHelper;

/**
 * Requests read and write external storage together; the outcome goes to the activity's
 * permissionCallback.
 */
public class StoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.request(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.permissionCallback);
    }
}
