/*
 * Confirmation callback for the delete dialog: removes the genre at the popup listener's bind-time
 * position from the adapter list and redraws the whole list. Used when the deleted genre has
 * exactly one song.
 */
package app.genres.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class GenresRemoveListener implements MaterialDialog.SingleButtonCallback {
    public final GenresPopupClickListener popupListener;

    public GenresRemoveListener(GenresPopupClickListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        GenresPopupClickListener listener = popupListener;
        listener.adapter.genresList.remove(listener.position);
        popupListener.adapter.notifyDataSetChanged();
    }
}
