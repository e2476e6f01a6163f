package app.music.player.core.ui.dialogs;

import com.zalnotor.mp3player.music.ui.dialogs.PlayqueueDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "Cancel" on the clear-queue question: closes the question and keeps the queue.
 */
public class CancelCallback implements MaterialDialog.SingleButtonCallback {
    public final PlayqueueDialog dialog;

    public CancelCallback(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        materialDialog.dismiss();
    }
}
