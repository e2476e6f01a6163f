package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import d.a.b.b_2;
import d.a.b.g_2;

/**
 * Dialog callback that only dismisses; the activity argument is not kept.
 */
public class CancelDialogListener implements g_2.k_2 {
    public CancelDialogListener(SettingActivity settingActivity) {
    }

    @Override
    public void a(g_2 dialog, b_2 which) {
        dialog.dismiss();

    }
}
