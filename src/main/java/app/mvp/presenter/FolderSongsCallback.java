/*
 * Delivers a folder's song list to the folder songs fragment's adapter when the presenter's query
 * emits.
 */
package app.mvp.presenter;

import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.fragment.FolderSongsFragment;

import rx.functions.Action1;

import java.util.List;

public class FolderSongsCallback implements Action1 {
        public final FolderSongsPresenterImpl presenter;

    public FolderSongsCallback(FolderSongsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        List<Song> songs = (List<Song>) o;
        // The presenter's view must be a FolderSongsFragment or this cast throws.
        FolderSongsFragment fragment = ((FolderSongsFragment) presenter.view);
        // Unlike the folder list, there is no empty check, so an empty result just empties the
        // adapter.
        fragment.adapter.setSongs(songs);
    }
}
