package app.genres.ui;

import d.a.b.b_2;

public class GenresRemoveListener implements d.a.b.g_2.k_2 {
    public final GenresPopupClickListener popupListener;

    public GenresRemoveListener(GenresPopupClickListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void a(d.a.b.g_2 dialog, b_2 which) {
        // Drops the genre at the captured position from the adapter list and redraws every row.
        GenresPopupClickListener listener = popupListener;
        listener.adapter.genresList.remove(listener.position);
        popupListener.adapter.notifyDataSetChanged();
    }
}
