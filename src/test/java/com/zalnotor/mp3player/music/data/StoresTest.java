package com.zalnotor.mp3player.music.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.database.FavoritesDao;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.music.core.favorites.FavouriteManager;
import app.utils.ArtistInfoStore;

/**
 * What the app keeps: local favourites, recent history and play counts, online favourites as the
 * online player writes them, and ArtistInfoStore's values (the artist JSON: RepositoriesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
    }

    @Test
    public void favouritesAddRemoveAndIsFavourite() {
        FavouriteManager favourites = FavouriteManager.getInstance(app);
        assertEquals(2, favourites.addFavorites(new long[]{101, 106}));
        assertEquals(0, favourites.addFavorites(new long[]{101}));
        assertTrue(favourites.isFavorite(101));
        assertFalse(favourites.isFavorite(102));
        assertEquals(1, favourites.removeFavorites(new long[]{101}));
        assertEquals(0, favourites.removeFavorites(new long[]{999}));
        assertFalse(favourites.isFavorite(101));
        assertArrayEquals(new long[]{106}, favourites.getFavoriteIds());
    }

    @Test
    public void recentHistoryAndPlayCountsAreKept() {
        PreferenceHelper history = PreferenceHelper.getInstance(app);
        for (long id : new long[]{104, 101, 104, 109, 104, 101}) {
            history.addSongId(id);
        }
        assertArrayEquals(new long[]{101, 104, 109}, history.getRecentIds(10));
        assertArrayEquals(new long[]{104, 101}, history.getTopPlayedIds(2));
        history.removeSongIds(new long[]{101});
        assertArrayEquals(new long[]{104, 109}, history.getRecentIds(10));
    }

    @Test
    public void onlineFavouritesAsTheOnlinePlayerStoresThem() {
        // OnlineSongPlayDetailsActivity.onFavoriteClick's SQL, through the helper it uses
        SQLiteDatabase database = FavoritesDao.getInstance(app).dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues(3);
        values.put("songid", Long.valueOf(190011));
        values.put("timeadded", Long.valueOf(System.currentTimeMillis()));
        values.put("downloadSong", "{\"id\":\"190011\",\"name\":\"Paper Satellites\"}");
        database.insert("downloadfavoritesong", null, values);
        assertTrue(FavoritesDao.getInstance(app).isFavorite(190011));
        assertFalse(FavoritesDao.getInstance(app).isFavorite(190012));
        database.delete("downloadfavoritesong", "songid =? ", new String[]{String.valueOf(190011)});
        assertFalse(FavoritesDao.getInstance(app).isFavorite(190011));
    }

    @Test
    public void artistInfoStoreKeepsItsValues() {
        ArtistInfoStore store = ArtistInfoStore.getInstance(app);
        assertEquals("track, title_key", store.getAlbumSongSortOrder());
        assertNull(store.getLanguages());
        store.setLanguages(Arrays.asList("a3f9c2e1", "5b7d04c8"));
        // no setter yet: the preference as the store reads it
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("album_song_sort_order", "title_key DESC").commit();
        store = ArtistInfoStore.getInstance(app);
        assertEquals("title_key DESC", store.getAlbumSongSortOrder());
        assertEquals(new HashSet<>(Arrays.asList("a3f9c2e1", "5b7d04c8")), new HashSet<>(store.getLanguages()));
    }
}
