package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Song;

/**
 * The input must be a Song. Its artistId is passed to Helpers.getArtist.
 */
public final class SongArtistArtMapperB implements rx.functions.Func1 {
    public final Context context;

    @Override
    public Object call(Object obj) {
        return app.utils.Helpers.getArtist(this.context, ((Song) obj).artistId);
    }

    public SongArtistArtMapperB(Context context2) {
        this.context = context2;
    }
}
