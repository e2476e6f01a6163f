package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its artistId is passed to b.x.z.b.
 */
public final class SongArtistArtMapperB implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object obj) {
        return b.x.z.b(this.context, ((Song) obj).artistId);
    }

    public SongArtistArtMapperB(Context context2) {
        this.context = context2;
    }
}
