/*
 * Queries the media store for the albums of one artist, sorted by album_key, and emits them as a
 * single List of Album before completing. The artist id is fixed at construction, and an id of -1
 * skips the query and yields an empty list.
 */
package app.songs;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.mvp.model.Album;

import java.util.ArrayList;
import java.util.List;

public final class ArtistAlbumsOnSubscribe implements rx.Observable.OnSubscribe {
    public final Context context;
    public final long artistId;

    public ArtistAlbumsOnSubscribe(Context context2, long j) {
        Context context3 = context2;
        this.context = context3;
        this.artistId = j;
    }

    @Override
    public void call(Object obj) {
        rx.Observer subscriber = (rx.Subscriber) obj;
        List arrayList = new ArrayList();
        // from API 29 the album id is read from the "album_id" column instead of "_id"
        Cursor cursor = this.artistId != -1 ? (Build.VERSION.SDK_INT >= 29 ? this.context.getContentResolver().query(MediaStore.Audio.Artists.Albums.getContentUri("external", this.artistId), new String[]{"album_id", "album", "artist", "numsongs", "minyear"}, null, null, "album_key") : this.context.getContentResolver().query(MediaStore.Audio.Artists.Albums.getContentUri("external", this.artistId), new String[]{"_id", "album", "artist", "numsongs", "minyear"}, null, null, "album_key")) : null;
        // A null cursor from the resolver and the -1 case both lead to an empty list being
        // emitted.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // The artist id comes from the field, not the cursor; columns 3 and 4 are
                    // numsongs and minyear in the projection.
                    arrayList.add(new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2), this.artistId, cursor.getInt(3), cursor.getInt(4), 1));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The list is emitted even when empty, followed by onCompleted; this method never sends
        // onError.
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }
}
