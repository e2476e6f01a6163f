package com.zalnotor.mp3player.music.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalnotor.mp3player.music.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.music.core.favorites.FavouriteManager;

/**
 * What the app keeps: local favourites, and recent history and play counts.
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
}
