/*
 * Converts a genre cursor into a List of Genres built from column 0 as a long and column 1 as a
 * string, closes the cursor, then emits the list once and completes.
 */
package app.songs;

import android.database.Cursor;

import com.zalnotor.mp3player.music.mvp.model.Genres;

import java.util.ArrayList;
import java.util.List;

public final class GenreListOnSubscribe implements rx.Observable.OnSubscribe {
    public final Cursor cursor;

    @Override
    public void call(Object o) {
        rx.Observer subscriber = (rx.Subscriber) o;
        List arrayList = new ArrayList();
        Cursor cursor = this.cursor;
        // A null or empty cursor still produces an emitted empty list.
        if (!(cursor == null || !cursor.moveToFirst())) {
            do {
                arrayList.add(new Genres(this.cursor.getLong(0), this.cursor.getString(1), 1));
            } while (this.cursor.moveToNext());
        }
        Cursor cursor2 = this.cursor;
        if (cursor2 != null) {
            cursor2.close();
        }
        subscriber.onNext(arrayList);
        subscriber.onCompleted();
    }

    public GenreListOnSubscribe(Cursor cursor) {
        this.cursor = cursor;
    }
}
