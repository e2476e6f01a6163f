/*
 * Reads only the first row of an album cursor into one Album, closes the cursor, and emits that
 * Album before completing.
 */
package app.songs;

import android.database.Cursor;

import com.zalnotor.mp3player.music.mvp.model.Album;

public final class SingleAlbumOnSubscribe implements rx.Observable.OnSubscribe {
    public final Cursor cursor;

    @Override
    public void call(Object subscriber) {
        rx.Observer subscriber2 = (rx.Subscriber) subscriber;
        // A default Album is emitted when the cursor is null or empty, so the subscriber still
        // gets a value.
        Album album = new Album();
        Cursor cursor2 = cursor;
        if (cursor2 != null && cursor2.moveToFirst()) {
            String string = cursor.getString(1);
            // strip the angle brackets from the "<unknown>" placeholder
            if (string.equalsIgnoreCase("<unknown>")) {
                string = string.replaceAll("<", "").replaceAll(">", "");
            }
            // Columns 0 to 5 are read by position; rows after the first are ignored.
            album = new Album(cursor.getLong(0), string, cursor.getString(2), cursor.getLong(3), cursor.getInt(4), cursor.getInt(5), 1);
        }
        Cursor cursor3 = cursor;
        if (cursor3 != null) {
            cursor3.close();
        }
        subscriber2.onNext(album);
        subscriber2.onCompleted();
    }

    public SingleAlbumOnSubscribe(Cursor cursor) {
        this.cursor = cursor;
    }
}
