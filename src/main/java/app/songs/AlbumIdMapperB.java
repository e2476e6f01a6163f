/*
 * Maps each Song passed through an Rx pipeline to its albumId value.
 */
package app.songs;

import com.zalnotor.mp3player.music.mvp.model.Song;

public final class AlbumIdMapperB implements rx.functions.Func1 {
    @Override
    public Object call(Object obj) {
        return ((Song) obj).albumId;
    }
}
