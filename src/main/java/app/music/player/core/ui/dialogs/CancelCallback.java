package app.music.player.core.ui.dialogs;

import com.zalnotor.mp3player.music.ui.dialogs.PlayqueueDialog;

import d.a.b.b_2;
import d.a.b.g_2;

/**
 * "Cancel" on the clear-queue question: closes the question and keeps the queue.
 */
public class CancelCallback implements g_2.k_2 {
    public final PlayqueueDialog dialog;

    public CancelCallback(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(g_2 materialDialog, b_2 which) {
        materialDialog.dismiss();
    }
}
