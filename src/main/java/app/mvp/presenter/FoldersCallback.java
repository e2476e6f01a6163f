/*
 * Shows the loaded folder list in the folders fragment, or its empty view when the list is null or
 * empty. The list is set straight into the adapter's folders field, which then has to be notified
 * itself.
 */
package app.mvp.presenter;

import android.view.View;

import com.zalnotor.mp3player.music.ui.fragment.FoldersFragment;

import app.genres.ui.FoldersAdapter;

import rx.functions.Action1;

import java.util.List;

public class FoldersCallback implements Action1 {
    public final FoldersPresenterImpl presenter;

    public FoldersCallback(FoldersPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives an Object, read here as an untyped list.
        List folders = (List) o;
        if (folders != null && folders.size() != 0) {
            FoldersFragment fragment = (FoldersFragment) FoldersPresenterImpl.getView(presenter);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            FoldersAdapter adapter = fragment.adapter;
            // Replaces the adapter's list by reference, without copying it.
            adapter.folders = folders;
            // tell the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
        } else {

            FoldersFragment fragment = (FoldersFragment) FoldersPresenterImpl.getView(presenter);
            // GONE here, where the song, album and artist screens use INVISIBLE, so the list gives
            // up its layout space.
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }

    }
}
