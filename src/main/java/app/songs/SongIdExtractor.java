package app.songs;

import com.zalnotor.mp3player.music.mvp.model.Song;

import n.o.o;

/**
 * Casts its argument to Song and returns its id. A non-Song argument throws ClassCastException,
 * and null throws NullPointerException.
 */
public final class SongIdExtractor implements o {

    @Override
    public Object call(Object song) {
        return ((Song) song).id;
    }

}
