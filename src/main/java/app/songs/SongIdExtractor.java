/*
 * RxJava function that maps a Song to its id; any input that is not a Song throws
 * ClassCastException.
 */
package app.songs;

import com.zalnotor.mp3player.music.mvp.model.Song;

import rx.functions.Func1;

public final class SongIdExtractor implements Func1 {

    @Override
    public Object call(Object song) {
        return ((Song) song).id;
    }

}
