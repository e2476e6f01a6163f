/*
 * Dialog button callback on the settings screen that asks MusicUtils to clear the play queue and
 * then shows a short toast, using the stored activity as the toast's context.
 */
package app.playback.listeners;

import android.widget.Toast;

import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.music.ipc.MusicUtils;

public class ClearQueueListener implements MaterialDialog.SingleButtonCallback {
    public final SettingActivity activity;

    public ClearQueueListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        MusicUtils.clearQueue();
        Toast.makeText(activity, "Clear queue", Toast.LENGTH_SHORT).show();
    }
}
