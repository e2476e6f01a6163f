package app.playback.listeners;

import android.widget.Toast;

import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import d.a.b.b_2;
import d.a.b.g_2;
import app.music.ipc.MusicUtils;

/**
 * Clears the playback queue through MusicUtils and confirms with a toast; this callback does not
 * call dismiss.
 */
public class ClearQueueListener implements g_2.k_2 {
    public final SettingActivity activity;

    public ClearQueueListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void a(g_2 dialog, b_2 which) {
        MusicUtils.clearQueue();
        Toast.makeText(activity, "Clear queue", Toast.LENGTH_SHORT).show();
    }
}
