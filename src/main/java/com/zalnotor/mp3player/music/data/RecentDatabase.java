package com.zalnotor.mp3player.music.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the online favourites: table downloadfavoritesong, one row per song with the time it
 * was added and the whole song as JSON. The online player writes it through FavoritesDao, which
 * shares this helper; the settings screen empties it.
 */
public class RecentDatabase {
    private static RecentDatabase instance;

    public final SQLiteOpenHelper openHelper;

    private RecentDatabase(Context context) {
        openHelper = new SQLiteOpenHelper(context, "recentdb.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE downloadfavoritesong (songid INTEGER NOT NULL, timeadded INTEGER NOT NULL, downloadSong TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized RecentDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RecentDatabase(context.getApplicationContext());
        }
        return instance;
    }
}
