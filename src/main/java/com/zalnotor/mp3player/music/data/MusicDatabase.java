package com.zalnotor.mp3player.music.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the local favourites: table favoritesong, one row per song, with the time it was
 * added. FavouriteManager reads and writes it; the settings screen empties it.
 */
public class MusicDatabase {
    private static MusicDatabase instance;

    public final SQLiteOpenHelper openHelper;

    private MusicDatabase(Context context) {
        openHelper = new SQLiteOpenHelper(context, "musicdb.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favoritesong (songid INTEGER NOT NULL, timeadded INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized MusicDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MusicDatabase(context.getApplicationContext());
        }
        return instance;
    }
}
