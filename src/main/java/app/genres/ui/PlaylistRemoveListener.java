/*
 * Confirmation callback that removes the entry at the owning PlaylistPopupClickListener's stored
 * position from its adapter's items list, then redraws the whole list with notifyDataSetChanged.
 */
package app.genres.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PlaylistRemoveListener implements MaterialDialog.SingleButtonCallback {

    public final PlaylistPopupClickListener owner;

    public PlaylistRemoveListener(PlaylistPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        PlaylistPopupClickListener listener = owner;
        listener.adapter.items.remove(listener.position);
        owner.adapter.notifyDataSetChanged();
    }
}
