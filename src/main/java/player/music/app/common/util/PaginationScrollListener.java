package player.music.app.common.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last item comes into view, unless a page is still loading. Works
 * for lists and grids alike (a GridLayoutManager is a LinearLayoutManager).
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        if (!isLoading() && total > 0 && layoutManager.findLastVisibleItemPosition() == total - 1) {
            loadMore();
        }
    }

    public abstract boolean isLoading();

    public abstract void loadMore();
}
