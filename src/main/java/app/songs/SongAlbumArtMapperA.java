package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its albumId is passed to b.x.z.a.
 */
public final class SongAlbumArtMapperA implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object obj) {
        return b.x.z.a(this.context, ((Song) obj).albumId);
    }

    public SongAlbumArtMapperA(Context context2) {
        this.context = context2;
    }
}
