package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its id is passed to b.x.z.c.
 */
public final class SongArtworkMapper implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object obj) {
        return b.x.z.c(this.context, ((Song) obj).id);
    }

    public SongArtworkMapper(Context context2) {
        this.context = context2;
    }
}
