/*
 * Confirms a delete from a song menu: when the dialog button is pressed, it removes that menu's
 * song from its adapter's list and redraws the whole list.
 */
package app.genres.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {

    public final SongMenu.MenuClickListener.DeleteListener holder;

    public DeleteConfirmListener(SongMenu.MenuClickListener.DeleteListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SongMenu menu = holder.outer.outer;
        menu.adapter.songs.remove(menu.song);
        // The removal is by object, so only the first equal entry goes, and the full refresh needs
        // no index.
        menu.adapter.notifyDataSetChanged();
    }

}
