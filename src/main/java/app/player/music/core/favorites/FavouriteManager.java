/*
 * Keeps favourite song ids in the favoritesong table, using the open helper of MusicDatabase's
 * shared instance. Each batch write runs inside one transaction: if an exception is thrown
 * partway, endTransaction runs without the success mark and the whole batch rolls back. Reads go
 * through the same helper.
 */
package app.player.music.core.favorites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnotor.mp3player.music.data.MusicDatabase;

/**
 * The local favourites, table favoritesong in MusicDatabase. addFavorites and removeFavorites
 * return how many rows they added or removed, so one id gives 1 on success.
 */
public class FavouriteManager {
    private static FavouriteManager instance;

    private final SQLiteOpenHelper openHelper;

    private FavouriteManager(Context context) {
        openHelper = MusicDatabase.getInstance(context).openHelper;
    }

    public static synchronized FavouriteManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context builds the manager; contexts passed in later calls
            // are ignored.
            instance = new FavouriteManager(context);
        }
        return instance;
    }

    public boolean isFavorite(long songId) {
        Cursor cursor = openHelper.getReadableDatabase().query("favoritesong", new String[]{"songid"},
                "songid = ?", new String[]{String.valueOf(songId)}, null, null, null);
        try {
            // True as soon as at least one row holds the id.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public int addFavorites(long[] ids) {
        SQLiteDatabase database = openHelper.getWritableDatabase();
        int added = 0;
        database.beginTransaction();
        try {
            for (long id : ids) {
                // Ids that are already stored are skipped and not counted, so adding {3, 7} when 3
                // is already a favourite inserts only 7 and returns 1.
                if (!isFavorite(id)) {
                    ContentValues values = new ContentValues(2);
                    values.put("songid", id);
                    values.put("timeadded", System.currentTimeMillis());
                    database.insert("favoritesong", null, values);
                    added++;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return added;
    }

    public int removeFavorites(long[] ids) {
        SQLiteDatabase database = openHelper.getWritableDatabase();
        int removed = 0;
        database.beginTransaction();
        try {
            for (long id : ids) {
                // delete returns the number of rows it matched. An absent id adds 0 to the total.
                removed += database.delete("favoritesong", "songid = ?", new String[]{String.valueOf(id)});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return removed;
    }

    /** Newest first. */
    public long[] getFavoriteIds() {
        Cursor cursor = openHelper.getReadableDatabase().query("favoritesong", new String[]{"songid"},
                null, null, null, null, "timeadded DESC, rowid DESC");
        try {
            long[] ids = new long[cursor.getCount()];
            // The array is sized from getCount, and each moveToNext fills the next slot.
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(0);
            }
            return ids;
        } finally {
            cursor.close();
        }
    }
}
