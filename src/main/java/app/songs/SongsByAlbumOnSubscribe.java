/*
 * Loads the music tracks of one album from the external media store and emits them as one List of
 * Song before completing. The selection filters by the album id given at construction. The sort
 * order comes from ArtistInfoStore, so changing that stored preference changes the emitted order.
 */
package app.songs;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.utils.ArtistInfoStore;

import com.zalnotor.mp3player.music.mvp.model.Song;

import java.util.ArrayList;
import java.util.List;

public final class SongsByAlbumOnSubscribe implements rx.Observable.OnSubscribe {
    public final Context context;
    public final long albumId;

    public SongsByAlbumOnSubscribe(Context context2, long j) {
        Context context3 = context2;
        this.context = context3;
        this.albumId = j;
    }

    @Override
    public void call(Object obj) {
        long l;
        String string;
        rx.Observer subscriber = (rx.Subscriber) obj;
        ContentResolver contentResolver = this.context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append("is_music=1 AND title != '' AND album_id=");
        sb.append(this.albumId);
        String sb2 = sb.toString();
        // The returned string is passed straight through as the sortOrder argument of the query.
        String a = ArtistInfoStore.getInstance(this.context).getAlbumSongSortOrder();
        // The projection has no album_id column, so column 7 here is _data and the field's album
        // id is used for every Song instead.
        Cursor query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "artist", "album", "duration", "track", "artist_id", "_data"}, sb2, null, a);
        List arrayList = new ArrayList();
        // A null cursor or an empty result leads to an empty list being emitted.
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    l = query.getLong(0);
                    String string2 = query.getString(1);
                    String string3 = query.getString(2);
                    string = query.getString(3);
                    int i = query.getInt(4);
                    int i2 = query.getInt(5);
                    // keep only the track number below 1000
                    while (i2 >= 1000) {
                        // Example: a stored track of 1012 becomes 12 after one subtraction.
                        i2 -= 1000;
                    }
                    int i3 = i2;
                    // Arguments are _id, the field's album id, artist_id, title, artist, album,
                    // duration, the reduced track and _data.
                    arrayList.add(new Song(l, this.albumId, (long) query.getInt(6), string2, string3, string, i, i3, query.getString(7), 1));
                } while (query.moveToNext());
            }
        }
        if (query != null) {
            query.close();
        }
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }
}
