/*
 * Runs each library loader the way the app does and blocks for its single result, over the ten
 * songs TestDevice sets up. The tests check song fields against the file on disk, folders grouped
 * by album directory with their song counts, an artist's albums in order, the newest-first
 * recently added list, and what unknown ids return.
 */
package app.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.mvp.model.Folder;
import com.zalnotor.mp3player.music.mvp.model.Song;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.music.player.core.loader.SongLoader;
import app.utils.Helpers;
import rx.Observable;

/**
 * The library loaders of app.songs, SongLoader and FolderLoader, each reached the way the app
 * reaches it (Helpers' queries, or the loader with the query its callers make), on the catalogue
 * of the media-library stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
    }

    /**
     * single fails on no emission or on more than one, so each loader here must emit exactly one
     * list or object.
     */
    private static <T> T first(Observable<T> observable) {
        return observable.toBlocking().single();
    }

    private static long[] ids(List<Song> songs) {
        long[] ids = new long[songs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = songs.get(i).id;
        }
        return ids;
    }

    private List<Album> artistAlbums(long artistId) {
        // Observable.create runs the OnSubscribe on subscription, which toBlocking makes happen on
        // the test thread.
        Observable<List<Album>> albums = Observable.create(new ArtistAlbumsOnSubscribe(app, artistId));
        return first(albums);
    }

    private List<Song> recentSongs() {
        Observable<List<Song>> songs = Observable.create(new RecentSongsOnSubscribe(app));
        return first(songs);
    }

    @Test
    public void songsWithTheirFilesAndFolders() {
        List<Song> songs = first(SongLoader.getAllSongs(app));
        assertEquals(10, songs.size());
        Song song = first(Helpers.getSong(app, 107));
        assertEquals("Harbour Lights Are Out", song.title);
        assertEquals("The Tin Harbour Club", song.artistName);
        assertEquals("Saltwater Engines", song.albumName);
        assertEquals(13, song.albumId);
        assertEquals(22, song.artistId);
        assertEquals(2016, song.duration);
        assertEquals(TestDevice.paths.get(107L), song.path);
        // The path must name a real file, not just a stored string.
        assertTrue(new File(song.path).isFile());

        List<Folder> folders = first(FolderLoader.loadFolders(app));
        // Goes up three levels from song 101's file: file, then album folder, then artist folder,
        // reaching the music root. For example, music/Artist/Album/song.mp3 gives music.
        String music = new File(TestDevice.paths.get(101L)).getParentFile().getParentFile().getParent();
        String[] expected = {"Kasimir Vellt/Quiet Static", "Orla Finchwater/Lanterns Over Quarry Lane",
                "Orla Finchwater/Paper Compass", "The Tin Harbour Club/Saltwater Engines"};
        // The counts add up to 10, so every song falls into one of these folders.
        int[] counts = {2, 3, 2, 3};
        assertEquals(expected.length, folders.size());
        for (int i = 0; i < expected.length; i++) {
            // Folders are compared index by index, so a change in the order they come back in
            // fails here.
            assertEquals(new File(music, expected[i]).getPath(), folders.get(i).path);
            assertEquals(counts[i], folders.get(i).songCount);
        }
        // A folder's name is the last segment of its path.
        assertEquals("Quiet Static", folders.get(0).name);
    }

    @Test
    public void albumAndArtistByIdAndAnArtistsAlbums() {
        assertEquals("Paper Compass", first(Helpers.getAlbum(app, 12)).title);
        assertEquals("The Tin Harbour Club", first(Helpers.getArtist(app, 22)).name);
        // Artist 21 has albums 11 and then 12.
        List<Album> albums = artistAlbums(21);
        assertEquals(2, albums.size());
        assertEquals(11, albums.get(0).id);
        assertEquals("Lanterns Over Quarry Lane", albums.get(0).title);
        assertEquals(12, albums.get(1).id);
    }

    @Test
    public void recentlyAddedAreTheLastFourWeeksNewestFirst() {
        long[] ids = ids(recentSongs());
        assertEquals(5, ids.length);
        // Sets compare each group without fixing the order inside it. Only the group order is
        // asserted: 109 and 110 first, then 106 to 108.
        assertEquals(new HashSet<>(Arrays.asList(109L, 110L)), new HashSet<>(Arrays.asList(ids[0], ids[1])));
        assertEquals(new HashSet<>(Arrays.asList(106L, 107L, 108L)),
                new HashSet<>(Arrays.asList(ids[2], ids[3], ids[4])));
    }

    @Test
    public void unknownIdsGiveNothing() {
        // An unknown album or artist still emits an object, with a null title or name.
        assertNull(first(Helpers.getAlbum(app, 999)).title);
        assertNull(first(Helpers.getArtist(app, 999)).name);
        // An unknown song emits nothing, so the result is gathered with toList and counted, since
        // single would fail on an empty stream.
        assertEquals(0, Helpers.getSong(app, 999).toList().toBlocking().single().size());
        assertEquals(0, first(Helpers.getAlbumSongs(app, 999)).size());
        assertEquals(0, first(Helpers.getGenreSongs(app, 999)).size());
        assertEquals(0, artistAlbums(999).size());
    }
}
