/*
 * Material dialog button callback for the settings screen that dismisses the dialog whose button
 * was pressed; the activity argument is not stored.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class CancelDialogListener implements MaterialDialog.SingleButtonCallback {
    public CancelDialogListener(SettingActivity settingActivity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();

    }
}
