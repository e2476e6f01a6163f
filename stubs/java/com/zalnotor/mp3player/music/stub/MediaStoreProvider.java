/*
 * Stands in for the device's media library (Android's MediaProvider, authority "media"): the
 * MediaStore.Audio tables of the external volume (audio media, albums, artists, artists' albums,
 * genres and their members, playlists and their members) over an in-memory SQLite database that is
 * loaded from the catalogue stubs/data/media-catalogue.json. Each song's file is copied from
 * stubs/data into the external storage (Music/...) and its _data column holds that path.
 * The catalogue folder is the system property media.catalogue.dir, "stubs/data" by default.
 * Tests and the launcher register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
package com.zalnotor.mp3player.music.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Answers queries from views over an in-memory database that onCreate fills once from the
 * catalogue. target maps each URI to a view for reads and a table for writes, and where and
 * whereArgs put the URI's own filter ahead of the caller's selection. Only URIs of the external
 * volume are matched, so the internal-volume audio URIs that Android's MediaProvider also serves
 * throw IllegalArgumentException here.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;
    private static final int ALBUMS = 3;
    private static final int ARTISTS = 4;
    private static final int ARTIST_ALBUMS = 5;
    private static final int GENRES = 6;
    private static final int GENRE_MEMBERS = 7;
    private static final int PLAYLISTS = 8;
    private static final int PLAYLIST_MEMBERS = 9;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/audio/media", AUDIO);
        MATCHER.addURI("media", "external/audio/media/#", AUDIO_ID);
        MATCHER.addURI("media", "external/audio/albums", ALBUMS);
        MATCHER.addURI("media", "external/audio/artists", ARTISTS);
        MATCHER.addURI("media", "external/audio/artists/#/albums", ARTIST_ALBUMS);
        MATCHER.addURI("media", "external/audio/genres", GENRES);
        MATCHER.addURI("media", "external/audio/genres/#/members", GENRE_MEMBERS);
        MATCHER.addURI("media", "external/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "external/audio/playlists/#/members", PLAYLIST_MEMBERS);
    }

    // The MediaStore.Audio.Media columns of the song "a", with its artist "ar", album "al", album
    // artist "aa" and genre "g" joined in; the *_key sort keys are the lower-cased names.
    private static final String AUDIO_COLUMNS = "a._data AS _data, a._display_name AS _display_name, "
            + "a._size AS _size, a.mime_type AS mime_type, a.title AS title, lower(a.title) AS title_key, "
            + "a.artist_id AS artist_id, ar.artist AS artist, lower(ar.artist) AS artist_key, "
            + "a.album_id AS album_id, al.album AS album, lower(al.album) AS album_key, aa.artist AS album_artist, "
            + "a.track AS track, a.year AS year, a.duration AS duration, a.date_added AS date_added, "
            + "a.date_modified AS date_modified, a.is_music AS is_music, a.is_ringtone AS is_ringtone, "
            + "a.is_alarm AS is_alarm, a.is_notification AS is_notification, a.is_podcast AS is_podcast, "
            + "a.genre_id AS genre_id, g.name AS genre";
    private static final String AUDIO_JOINS = " LEFT JOIN artists ar ON ar._id = a.artist_id"
            + " LEFT JOIN albums al ON al._id = a.album_id LEFT JOIN artists aa ON aa._id = al.artist_id"
            + " LEFT JOIN genres g ON g._id = a.genre_id";

    private static final String[] SCHEMA = {
            "CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT)",
            "CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, artist_id INTEGER)",
            "CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, "
                    + "mime_type TEXT, title TEXT, artist_id INTEGER, album_id INTEGER, track INTEGER, "
                    + "year INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER, "
                    + "is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, "
                    + "is_notification INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0, genre_id INTEGER)",
            "CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT, _data TEXT, date_added INTEGER, "
                    + "date_modified INTEGER)",
            "CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, "
                    + "play_order INTEGER)",
            "CREATE VIEW audio_view AS SELECT a._id AS _id, " + AUDIO_COLUMNS + " FROM audio a" + AUDIO_JOINS,
            "CREATE VIEW album_view AS SELECT al._id AS _id, al._id AS album_id, al.album AS album, "
                    + "lower(al.album) AS album_key, al.artist_id AS artist_id, ar.artist AS artist, "
                    + "lower(ar.artist) AS artist_key, count(a._id) AS numsongs, min(a.year) AS minyear, "
                    + "max(a.year) AS maxyear, NULL AS album_art FROM albums al JOIN audio a ON a.album_id = al._id "
                    + "LEFT JOIN artists ar ON ar._id = al.artist_id WHERE a.is_music = 1 GROUP BY al._id",
            "CREATE VIEW artist_view AS SELECT ar._id AS _id, ar.artist AS artist, lower(ar.artist) AS artist_key, "
                    + "count(DISTINCT a.album_id) AS number_of_albums, count(a._id) AS number_of_tracks "
                    + "FROM artists ar JOIN audio a ON a.artist_id = ar._id WHERE a.is_music = 1 GROUP BY ar._id",
            "CREATE VIEW artist_album_view AS SELECT al._id AS _id, al._id AS album_id, al.album AS album, "
                    + "lower(al.album) AS album_key, a.artist_id AS artist_id, ar.artist AS artist, "
                    + "lower(ar.artist) AS artist_key, (SELECT count(*) FROM audio s WHERE s.album_id = al._id "
                    + "AND s.is_music = 1) AS numsongs, count(a._id) AS numsongs_by_artist, min(a.year) AS minyear, "
                    + "max(a.year) AS maxyear, NULL AS album_art FROM audio a JOIN albums al ON al._id = a.album_id "
                    + "LEFT JOIN artists ar ON ar._id = a.artist_id WHERE a.is_music = 1 GROUP BY a.artist_id, al._id",
            "CREATE VIEW genre_view AS SELECT _id, name FROM genres WHERE _id IN (SELECT genre_id FROM audio)",
            "CREATE VIEW genre_member_view AS SELECT *, _id AS audio_id FROM audio_view",
            "CREATE VIEW playlist_member_view AS SELECT pm._id AS _id, pm.playlist_id AS playlist_id, "
                    + "pm.audio_id AS audio_id, pm.play_order AS play_order, " + AUDIO_COLUMNS
                    + " FROM playlist_members pm JOIN audio a ON a._id = pm.audio_id" + AUDIO_JOINS,
    };

    private SQLiteDatabase db;

    /**
     * One MediaStore URI: the view read by queries, the table written by insert/update/delete
     * (null when it is read-only), the rows the URI itself selects, and the contract's default order.
     */
    private static final class Target {
        final String view;
        final String table;
        final String where;
        final String[] whereArgs;
        final String defaultSort;

        Target(String view, String table, String where, String defaultSort, String... whereArgs) {
            this.view = view;
            this.table = table;
            this.where = where;
            this.whereArgs = whereArgs;
            this.defaultSort = defaultSort;
        }
    }

    private static Target target(Uri uri) {
        List<String> segments = uri.getPathSegments();
        switch (MATCHER.match(uri)) {
            case AUDIO:
                return new Target("audio_view", "audio", null, "title_key");
            case AUDIO_ID:
                return new Target("audio_view", "audio", "_id = ?", "title_key", segments.get(3));
            case ALBUMS:
                return new Target("album_view", null, null, "album_key");
            case ARTISTS:
                return new Target("artist_view", null, null, "artist_key");
            case ARTIST_ALBUMS:
                return new Target("artist_album_view", null, "artist_id = ?", "album_key", segments.get(3));
            case GENRES:
                return new Target("genre_view", null, null, "name");
            case GENRE_MEMBERS:
                return new Target("genre_member_view", null, "genre_id = ?", "title_key", segments.get(3));
            case PLAYLISTS:
                return new Target("playlists", "playlists", null, "name");
            case PLAYLIST_MEMBERS:
                return new Target("playlist_member_view", "playlist_members", "playlist_id = ?", "play_order",
                        segments.get(3));
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String where(Target target, String selection) {
        if (TextUtils.isEmpty(selection)) {
            return target.where;
        }
        return target.where == null ? selection : target.where + " AND (" + selection + ")";
    }

    private static String[] whereArgs(Target target, String[] selectionArgs) {
        if (selectionArgs == null) {
            return target.whereArgs;
        }
        String[] args = new String[target.whereArgs.length + selectionArgs.length];
        System.arraycopy(target.whereArgs, 0, args, 0, target.whereArgs.length);
        System.arraycopy(selectionArgs, 0, args, target.whereArgs.length, selectionArgs.length);
        return args;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
        try {
            load(new File(System.getProperty("media.catalogue.dir", "stubs/data")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("media catalogue", e);
        }
        return true;
    }

    private void load(File dir) throws IOException, JSONException {
        JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(
                new File(dir, "media-catalogue.json").toPath()), StandardCharsets.UTF_8));
        JSONArray artists = catalogue.getJSONArray("artists");
        for (int i = 0; i < artists.length(); i++) {
            JSONObject artist = artists.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("_id", artist.getLong("id"));
            values.put("artist", artist.getString("name"));
            db.insertOrThrow("artists", null, values);
        }
        JSONArray albums = catalogue.getJSONArray("albums");
        for (int i = 0; i < albums.length(); i++) {
            JSONObject album = albums.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("_id", album.getLong("id"));
            values.put("album", album.getString("title"));
            values.put("artist_id", album.getLong("artist"));
            db.insertOrThrow("albums", null, values);
        }
        JSONArray genres = catalogue.getJSONArray("genres");
        for (int i = 0; i < genres.length(); i++) {
            JSONObject genre = genres.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("_id", genre.getLong("id"));
            values.put("name", genre.getString("name"));
            db.insertOrThrow("genres", null, values);
        }
        // the songs' files go where a device keeps its music: <external storage>/Music/<artist>/<album>/
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        long now = System.currentTimeMillis() / 1000;
        JSONArray songs = catalogue.getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            String file = song.getString("file");
            File source = new File(dir, file);
            File copy = new File(music, file.substring(file.indexOf('/') + 1));
            copy.getParentFile().mkdirs();
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            long added = now - song.getLong("addedDaysAgo") * 86400;
            ContentValues values = new ContentValues();
            values.put("_id", song.getLong("id"));
            values.put("_data", copy.getAbsolutePath());
            values.put("_display_name", copy.getName());
            values.put("_size", copy.length());
            // Every song is typed audio/mpeg whatever its file holds, whereas Android's
            // MediaProvider takes the MIME type from the scanned file.
            values.put("mime_type", "audio/mpeg");
            values.put("title", song.getString("title"));
            values.put("artist_id", song.getLong("artist"));
            values.put("album_id", song.getLong("album"));
            values.put("track", song.getInt("track"));
            values.put("year", song.getInt("year"));
            values.put("duration", song.getLong("duration"));
            values.put("date_added", added);
            values.put("date_modified", added);
            // Each song carries a single genre in its own column, so genre members are the songs
            // with that genre_id; in Android's MediaProvider a song can belong to several genres
            // through a separate genre map.
            values.put("genre_id", song.getLong("genre"));
            db.insertOrThrow("audio", null, values);
        }
        JSONArray playlists = catalogue.getJSONArray("playlists");
        for (int i = 0; i < playlists.length(); i++) {
            JSONObject playlist = playlists.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("_id", playlist.getLong("id"));
            values.put("name", playlist.getString("name"));
            values.put("date_added", now);
            values.put("date_modified", now);
            db.insertOrThrow("playlists", null, values);
            JSONArray members = playlist.getJSONArray("members");
            for (int j = 0; j < members.length(); j++) {
                ContentValues member = new ContentValues();
                member.put("playlist_id", playlist.getLong("id"));
                member.put("audio_id", members.getLong(j));
                member.put("play_order", j);
                db.insertOrThrow("playlist_members", null, member);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = target(uri);
        Cursor cursor = db.query(target.view, projection, where(target, selection), whereArgs(target, selectionArgs),
                null, null, TextUtils.isEmpty(sortOrder) ? target.defaultSort : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, whereas Android's MediaProvider reports a MIME type for its
        // audio tables, such as vnd.android.cursor.dir/audio for audio media.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = target(uri);
        ContentValues row = new ContentValues(values);
        // Only playlists and their members accept inserts here; Android's MediaProvider also takes
        // new rows under the audio media URI.
        switch (MATCHER.match(uri)) {
            case PLAYLISTS:
                break;
            case PLAYLIST_MEMBERS:
                row.put("playlist_id", Long.parseLong(target.whereArgs[0]));
                break;
            default:
                throw new UnsupportedOperationException("Invalid URI " + uri);
        }
        long id = db.insertOrThrow(target.table, null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * The rows of the target's table whose view rows match the URI and the caller's selection.
     */
    private static String rows(Target target, String selection) {
        String where = where(target, selection);
        return "_id IN (SELECT _id FROM " + target.view + (where == null ? "" : " WHERE " + where) + ")";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = target(uri);
        if (target.table == null) {
            throw new UnsupportedOperationException("Invalid URI " + uri);
        }
        int count = db.delete(target.table, rows(target, selection), whereArgs(target, selectionArgs));
        if (target.table.equals("playlists")) {
            db.delete("playlist_members", "playlist_id NOT IN (SELECT _id FROM playlists)", null);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = target(uri);
        if (target.table == null) {
            throw new UnsupportedOperationException("Invalid URI " + uri);
        }
        int count = db.update(target.table, values, rows(target, selection), whereArgs(target, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
