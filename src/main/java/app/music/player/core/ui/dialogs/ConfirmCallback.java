package app.music.player.core.ui.dialogs;

import com.zalnotor.mp3player.music.ui.dialogs.PlayqueueDialog;

import d.a.b.b_2;
import d.a.b.g_2;

import app.music.ipc.MusicUtils;

/**
 * "Sure" on the clear-queue question: empties the play queue and closes the queue dialog.
 */
public class ConfirmCallback implements g_2.k_2 {
    public final PlayqueueDialog dialog;

    public ConfirmCallback(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(g_2 materialDialog, b_2 which) {
        MusicUtils.clearQueue();
        dialog.dismiss();
    }
}
