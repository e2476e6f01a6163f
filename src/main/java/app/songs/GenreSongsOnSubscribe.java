/*
 * Queries the members of one genre from the external media store, logs the row count, and emits
 * the matching songs as one List of Song before completing. The genre id is set at construction
 * and used to build the members URI.
 */
package app.songs;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.zalnotor.mp3player.music.mvp.model.Song;

import java.util.ArrayList;
import java.util.List;

public final class GenreSongsOnSubscribe implements rx.Observable.OnSubscribe {
    public final Context context;
    public final long genreId;

    @Override
    public void call(Object o) {
        rx.Observer subscriber = (rx.Subscriber) o;
        Cursor query = this.context.getContentResolver().query(MediaStore.Audio.Genres.Members.getContentUri("external", this.genreId), new String[]{"_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id", "_data"}, null, null, null);
        String str = "Tag-Number of songs for this genre";
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(query.getCount());
        Log.i(str, sb.toString());
        List arrayList = new ArrayList();
        // An empty result skips the loop and emits an empty list.
        if (query.moveToFirst()) {
            do {
                long j = query.getLong(0);
                String string = query.getString(1);
                String string2 = query.getString(2);
                String string3 = query.getString(3);
                // Column 4 is duration and column 5 is track, following the projection order.
                int i = query.getInt(4);
                int i2 = query.getInt(5);
                // keep only the track number below 1000
                while (i2 >= 1000) {
                    // Example: a track value of 2005 loses 1000 twice and becomes 5.
                    i2 -= 1000;
                }
                // Column 7, album_id, fills the second Song argument.
                arrayList.add(new Song(j, query.getLong(7), (long) query.getInt(6), string, string2, string3, i, i2, query.getString(8), 1));
            } while (query.moveToNext());
        }
        // The cursor is closed before emission, so no open query outlives this call.
        query.close();
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }

    public GenreSongsOnSubscribe(Context context2, long j) {
        this.context = context2;
        this.genreId = j;
    }
}
