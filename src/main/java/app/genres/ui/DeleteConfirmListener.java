package app.genres.ui;

import d.a.b.b_2;
import d.a.b.g_2;

public class DeleteConfirmListener implements g_2.k_2 {

    public final SongMenu.MenuClickListener.DeleteListener holder;

    public DeleteConfirmListener(SongMenu.MenuClickListener.DeleteListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(g_2 dialog, b_2 which) {
        // Removes by element rather than index, so only the first equal entry goes; a song no
        // longer in the list changes nothing.
        SongMenu menu = holder.outer.outer;
        menu.adapter.songs.remove(menu.song);
        menu.adapter.notifyDataSetChanged();
    }

}
