/*
 * Answers whether a song id is stored as a favourite, using the database helper it shares with
 * RecentDatabase. getInstance creates the one FavoritesDao on its first call; synchronized keeps
 * concurrent first calls from making two. Later calls ignore the context passed.
 */
package com.zalnotor.mp3player.music.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnotor.mp3player.music.data.RecentDatabase;

/**
 * The online favourites, table downloadfavoritesong. dbHelper is RecentDatabase's helper, so both
 * reach the same database file.
 */
public class FavoritesDao {
    private static FavoritesDao instance;

    public final SQLiteOpenHelper dbHelper;

    private FavoritesDao(Context context) {
        dbHelper = RecentDatabase.getInstance(context).openHelper;
    }

    public static synchronized FavoritesDao getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesDao(context);
        }
        return instance;
    }

    public boolean isFavorite(long songId) {
        Cursor cursor = dbHelper.getReadableDatabase().query("downloadfavoritesong", new String[]{"songid"},
                "songid = ?", new String[]{String.valueOf(songId)}, null, null, null);
        try {
            // A count above zero means favourite, so an id with no row gives false. The finally
            // block closes the cursor even if getCount throws.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
