package app.genres.ui;

import d.a.b.b_2;

public class PlaylistRemoveListener implements d.a.b.g_2.k_2 {

    public final PlaylistPopupClickListener owner;

    public PlaylistRemoveListener(PlaylistPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(d.a.b.g_2 dialog, b_2 which) {
        // Removes the row at the position captured when the menu was built, then redraws the whole
        // list.
        PlaylistPopupClickListener listener = owner;
        listener.adapter.items.remove(listener.position);
        owner.adapter.notifyDataSetChanged();
    }
}
