/*
 * Reads only the first row of an artist cursor into one Artist, closes the cursor, and emits that
 * Artist before completing.
 */
package app.songs;

import android.database.Cursor;

import com.zalnotor.mp3player.music.mvp.model.Artist;

public final class SingleArtistOnSubscribe implements rx.Observable.OnSubscribe {
    public final Cursor cursor;

    @Override
    public void call(Object o) {
        rx.Observer subscriber = (rx.Subscriber) o;
        // A default Artist is emitted when the cursor is null or empty, so the subscriber still
        // receives one value.
        Artist artist = new Artist();
        Cursor cursor = this.cursor;
        if (cursor != null && cursor.moveToFirst()) {
            String string = this.cursor.getString(1);
            // strip the angle brackets from the "<unknown>" placeholder
            if (string.equalsIgnoreCase("<unknown>")) {
                string = string.replaceAll("<", "").replaceAll(">", "");
            }
            // Columns 0 to 3 are read by position; any later rows are never visited.
            Artist found = new Artist(this.cursor.getLong(0), string, this.cursor.getInt(2), this.cursor.getInt(3), 1);
            artist = found;
        }
        Cursor cursor2 = this.cursor;
        if (cursor2 != null) {
            cursor2.close();
        }
        subscriber.onNext(artist);
        subscriber.onCompleted();
    }

    public SingleArtistOnSubscribe(Cursor cursor) {
        this.cursor = cursor;
    }
}
