/*
 * Turns a supplied album cursor into one emitted List of Album objects, then completes. The cursor
 * is given at construction and closed at the end of call, after all rows have been read.
 */
package app.songs;

import android.database.Cursor;

import com.zalnotor.mp3player.music.mvp.model.Album;

import java.util.ArrayList;
import java.util.List;

public final class AlbumListOnSubscribe implements rx.Observable.OnSubscribe {
    public final Cursor cursor;

    @Override
    public void call(Object o) {
        rx.Observer subscriber = (rx.Subscriber) o;
        List arrayList = new ArrayList();
        Cursor cursor2 = this.cursor;
        // A null or empty cursor skips the loop, so an empty list is still emitted.
        if (!(cursor2 == null || !cursor2.moveToFirst())) {
            do {
                String string = this.cursor.getString(1);
                // strip the angle brackets from the "<unknown>" placeholder
                if (string.equalsIgnoreCase("<unknown>")) {
                    string = string.replaceAll("<", "").replaceAll(">", "");
                }
                // Columns 0 to 5 are read by position, so the query that produced the cursor must
                // select them in this order.
                arrayList.add(new Album(this.cursor.getLong(0), string, this.cursor.getString(2), this.cursor.getLong(3), this.cursor.getInt(4), this.cursor.getInt(5), 1));
            } while (this.cursor.moveToNext());
        }
        Cursor cursor3 = this.cursor;
        if (cursor3 != null) {
            cursor3.close();
        }
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }

    public AlbumListOnSubscribe(Cursor cursor) {
        this.cursor = cursor;
    }
}
