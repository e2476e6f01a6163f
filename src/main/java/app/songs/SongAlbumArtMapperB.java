package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its albumId is passed to Helpers.getAlbum.
 */
public final class SongAlbumArtMapperB implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object o) {
        return app.utils.Helpers.getAlbum(this.context, ((Song) o).albumId);
    }

    public SongAlbumArtMapperB(Context context2) {
        this.context = context2;
    }
}
