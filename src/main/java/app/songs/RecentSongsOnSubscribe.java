/*
 * Loads music added in the last 28 days from the external media store, newest first, and emits it
 * as one List of Song before completing. The cutoff is computed in seconds at subscription time
 * and embedded in the selection string.
 */
package app.songs;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.mvp.model.Song;

import java.util.ArrayList;
import java.util.List;

public final class RecentSongsOnSubscribe implements rx.Observable.OnSubscribe {
    public final Context context;

    @Override
    public void call(Object o) {
        // Serves as a lower bound of 0, so the cutoff placed in the query is never negative.
        long j = 0;
        rx.Observer subscriber = (rx.Subscriber) o;
        List arrayList = new ArrayList();
        Context context2 = this.context;
        // songs added within the last four weeks
        long currentTimeMillis = (System.currentTimeMillis() / 1000) - 2419200;
        // Takes the larger of 0 and the cutoff; for example, a current time of 3,000,000 seconds
        // gives 3,000,000 - 2,419,200 = 580,800.
        long j2 = (j >= currentTimeMillis ? j : currentTimeMillis);
        StringBuilder sb = new StringBuilder();
        // Empty titles and non-music entries are excluded, and date_added is compared in seconds,
        // matching the clock divided by 1000.
        sb.append("is_music=1 AND title != '' AND date_added>");
        sb.append(j2);
        Cursor query = context2.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "artist", "album", "duration", "track", "artist_id", "album_id", "_data"}, sb.toString(), null, "date_added DESC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    // Here the track value is passed as read, without the reduction below 1000
                    // used in the genre and album loaders.
                    arrayList.add(new Song(query.getLong(0), query.getLong(7), (long) query.getInt(6), query.getString(1), query.getString(2), query.getString(3), query.getInt(4), query.getInt(5), query.getString(8), 1));
                } while (query.moveToNext());
            }
        }
        if (query != null) {
            query.close();
        }
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }

    public RecentSongsOnSubscribe(Context context2) {
        this.context = context2;
    }
}
