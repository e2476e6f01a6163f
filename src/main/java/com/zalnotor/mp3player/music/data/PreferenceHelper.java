/*
 * Records play history in SQLite and reads it back as id arrays. addSongId appends a timestamped
 * row to recenthistory and raises the song's count in songplaycount within one transaction.
 * getRecentIds and getTopPlayedIds pass their ordered, limited queries to readIds. removeSongIds
 * deletes only history rows, so play counts survive it. One helper, built lazily from the
 * application context, serves every caller.
 */
package com.zalnotor.mp3player.music.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Play history: table recenthistory, one row per play with its time, and table songplaycount, one
 * row per song with how often it was played (the play-ranking page).
 */
public class PreferenceHelper {
    /**
     * Created on the first getInstance call, under the class lock, and kept for the life of the
     * process.
     */
    private static PreferenceHelper instance;

    public final SQLiteOpenHelper openHelper;

    private PreferenceHelper(Context context) {
        openHelper = new SQLiteOpenHelper(context, "preferencedb.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE recenthistory (songid INTEGER NOT NULL, timeplayed INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE songplaycount (songid INTEGER PRIMARY KEY, playcount INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived helper from holding on to an activity.
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Records one play of the song. */
    public void addSongId(long songId) {
        SQLiteDatabase database = openHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues(2);
            values.put("songid", songId);
            values.put("timeplayed", System.currentTimeMillis());
            database.insert("recenthistory", null, values);
            Object[] args = new Object[]{songId};
            // songid is the primary key, so this creates a zero row only on a song's first play.
            // The update below then makes it 1, and a third play makes it 3.
            database.execSQL("INSERT OR IGNORE INTO songplaycount (songid, playcount) VALUES (?, 0)", args);
            database.execSQL("UPDATE songplaycount SET playcount = playcount + 1 WHERE songid = ?", args);
            // If any step throws, endTransaction rolls back, so neither the history row nor the
            // count changes.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Distinct songs, the most recently played first. */
    public long[] getRecentIds(int limit) {
        // Each song appears once, ranked by its latest play. MAX(rowid) puts the later insert
        // first when two plays share a millisecond. Plays of song 5 at 100 and 300 and of song 7
        // at 200 give [5, 7].
        return readIds("SELECT songid FROM recenthistory GROUP BY songid"
                + " ORDER BY MAX(timeplayed) DESC, MAX(rowid) DESC LIMIT ?", limit);
    }

    /** The most played first. */
    public long[] getTopPlayedIds(int limit) {
        return readIds("SELECT songid FROM songplaycount ORDER BY playcount DESC LIMIT ?", limit);
    }

    /** Removes the songs from the recent history. */
    public void removeSongIds(long[] ids) {
        SQLiteDatabase database = openHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            for (long id : ids) {
                // The songplaycount rows stay, so removed songs still rank in getTopPlayedIds.
                database.delete("recenthistory", "songid = ?", new String[]{String.valueOf(id)});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private long[] readIds(String sql, int limit) {
        Cursor cursor = openHelper.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(limit)});
        try {
            // The array is sized from the cursor's row count, which the LIMIT caps.
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(0);
            }
            return ids;
        } finally {
            cursor.close();
        }
    }
}
