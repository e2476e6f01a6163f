package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Values the app keeps in its default preferences: the album-song sort order, each artist's
 * Last.fm image JSON ("artist_json_" + id) and the Jamendo client ids ("languages", a string set).
 */
public final class ArtistInfoStore {

    private final SharedPreferences preferences;

    private ArtistInfoStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static ArtistInfoStore getInstance(Context context) {
        return new ArtistInfoStore(context);
    }

    /**
     * A MediaStore sort order for an album's songs; by track number, then title, until one is set.
     */
    public String getAlbumSongSortOrder() {
        return preferences.getString("album_song_sort_order", "track, title_key");
    }

    /**
     * The stored JSON of this artist's images, or null when none is stored.
     */
    public String getArtistJson(long artistId) {
        return preferences.getString("artist_json_" + artistId, null);
    }

    /**
     * Keeps the JSON of this artist's images, for getArtistJson.
     */
    public void setArtistJson(long artistId, String json) {
        preferences.edit().putString("artist_json_" + artistId, json).apply();
    }

    /**
     * The stored Jamendo client ids, or null when none are stored.
     */
    public List<String> getLanguages() {
        Set<String> clientIds = preferences.getStringSet("languages", null);
        return clientIds == null ? null : new ArrayList<>(clientIds);
    }

    public void setLanguages(List<String> clientIds) {
        preferences.edit().putStringSet("languages", new HashSet<>(clientIds)).apply();
    }
}
