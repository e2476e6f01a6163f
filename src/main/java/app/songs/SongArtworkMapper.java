package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its id is passed to Helpers.getSong.
 */
public final class SongArtworkMapper implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object obj) {
        return app.utils.Helpers.getSong(this.context, ((Song) obj).id);
    }

    public SongArtworkMapper(Context context2) {
        this.context = context2;
    }
}
