package app.music.player.core.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.mvp.model.Song;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Reads the songs of the device's media library. Each subscription runs its own query.
 */
public final class SongLoader {

    private SongLoader() {
    }

    /**
     * Every song, in the library's default order, each with its file path.
     */
    public static Observable<List<Song>> getAllSongs(Context context) {
        return getSongs(context, null, null, null);
    }

    /**
     * The songs that also match selection (null: no further filter), in sortOrder (null: the
     * library's default order). Rows that are not music or have a blank title are left out.
     */
    public static Observable<List<Song>> getSongs(Context context, String selection, String[] selectionArgs, String sortOrder) {
        return Observable.create(subscriber -> {
            String where = "is_music=1 AND title != ''" + (selection == null ? "" : " AND " + selection);
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id", "_data"},
                    where, selectionArgs, sortOrder);
            List<Song> songs = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // track keeps only its number below 1000, as the other loaders do
                    songs.add(new Song(cursor.getLong(0), cursor.getLong(7), cursor.getLong(6), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getInt(4), cursor.getInt(5) % 1000, cursor.getString(8), 1));
                }
                cursor.close();
            }
            subscriber.onNext(songs);
            subscriber.onCompleted();
        });
    }

    /**
     * The library's songs with these ids, in the order of the ids; ids no longer in the library
     * are left out.
     */
    public static Observable<List<Song>> songsWithIds(Context context, long[] ids) {
        if (ids.length == 0) {
            return Observable.just(new ArrayList<>());
        }
        StringBuilder selection = new StringBuilder("_id IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        selection.append(')');
        return getSongs(context, selection.toString(), args, null).map(songs -> {
            Map<Long, Song> byId = new HashMap<>();
            for (Song song : songs) {
                byId.put(song.id, song);
            }
            List<Song> ordered = new ArrayList<>();
            for (long id : ids) {
                if (byId.containsKey(id)) {
                    ordered.add(byId.get(id));
                }
            }
            return ordered;
        });
    }
}
