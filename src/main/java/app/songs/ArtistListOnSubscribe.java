/*
 * Reads every row of a supplied artist cursor into a List of Artist, closes the cursor, and emits
 * that list once before completing.
 */
package app.songs;

import android.database.Cursor;

import com.zalnotor.mp3player.music.mvp.model.Artist;

import java.util.ArrayList;
import java.util.List;

public final class ArtistListOnSubscribe implements rx.Observable.OnSubscribe {
    public final Cursor cursor;

    public ArtistListOnSubscribe(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void call(Object obj) {
        rx.Observer subscriber = (rx.Subscriber) obj;
        List arrayList = new ArrayList();
        Cursor cursor2 = this.cursor;
        // With a null or empty cursor the loop is skipped and an empty list is emitted.
        if (cursor2 != null && cursor2.moveToFirst()) {
            do {
                String string = this.cursor.getString(1);
                // strip the angle brackets from the "<unknown>" placeholder
                if (string.equalsIgnoreCase("<unknown>")) {
                    string = string.replaceAll("<", "").replaceAll(">", "");
                }
                // Columns 0 to 3 are read by position, so the cursor's projection must keep this
                // order.
                arrayList.add(new Artist(this.cursor.getLong(0), string, this.cursor.getInt(2), this.cursor.getInt(3), 1));
            } while (this.cursor.moveToNext());
        }
        Cursor cursor3 = this.cursor;
        if (cursor3 != null) {
            cursor3.close();
        }
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }
}
