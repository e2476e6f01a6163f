package app.music.player.core.ui.dialogs;

import com.zalnotor.mp3player.music.ui.dialogs.PlayqueueDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.music.ipc.MusicUtils;

/**
 * "Sure" on the clear-queue question: empties the play queue and closes the queue dialog.
 */
public class ConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final PlayqueueDialog dialog;

    public ConfirmCallback(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        MusicUtils.clearQueue();
        dialog.dismiss();
    }
}
