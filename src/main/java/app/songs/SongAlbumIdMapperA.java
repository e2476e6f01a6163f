package app.songs;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song; the output is its albumId.
 */
public final class SongAlbumIdMapperA implements n.o.o {
    @Override
    public Object call(Object obj) {
        return ((Song) obj).albumId;
    }
}
