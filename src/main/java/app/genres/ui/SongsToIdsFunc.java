/*
 * Maps a list of Song objects, passed as a plain Object through the raw RxJava Func1, to a long
 * array of their ids in list order.
 */
package app.genres.ui;

import com.zalnotor.mp3player.music.mvp.model.Song;

import java.util.List;

public class SongsToIdsFunc implements rx.functions.Func1 {

    public SongsToIdsFunc(GenresAdapter songsOwner) {
    }

    @Override
    public Object call(Object songsObject) {
        // Input that is not a List throws ClassCastException here.
        List<Song> songs = (List<Song>) songsObject;
        final long[] ret = new long[songs.size()];
        int i = 0;
        for (Song song : songs) {
            ret[i++] = song.id;
        }
        return ret;
    }

}
