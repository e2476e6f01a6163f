package app.genres.ui;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * A song row's menu: the song and the list that shows it. The delete item's confirmation
 * (DeleteConfirmListener) takes the song out of that list.
 */
public class SongMenu {
    public SongAdapter adapter;
    public Song song;

    public class MenuClickListener {
        public final SongMenu outer = SongMenu.this;

        public class DeleteListener {
            public final MenuClickListener outer = MenuClickListener.this;
        }
    }
}
