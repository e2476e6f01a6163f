package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its albumId is passed to Helpers.getAlbum.
 */
public final class SongAlbumArtMapperA implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object obj) {
        return app.utils.Helpers.getAlbum(this.context, ((Song) obj).albumId);
    }

    public SongAlbumArtMapperA(Context context2) {
        this.context = context2;
    }
}
