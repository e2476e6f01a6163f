package app.songs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.mvp.model.Folder;
import com.zalnotor.mp3player.music.mvp.model.Genres;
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
import b.x.z;
import rx.Observable;

/**
 * The library loaders of app.songs, SongLoader and FolderLoader, each reached the way the app
 * reaches it (b.x.z's queries, or the loader with the query its callers make), on the catalogue
 * of the media-library stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
    }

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

    private List<Genres> genres() {
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "name"}, null, null, "name");
        Observable<List<Genres>> genres = Observable.create(new GenreListOnSubscribe(cursor));
        return first(genres);
    }

    private List<Album> artistAlbums(long artistId) {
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
        Song song = first(z.c(app, 107));
        assertEquals("Harbour Lights Are Out", song.title);
        assertEquals("The Tin Harbour Club", song.artistName);
        assertEquals("Saltwater Engines", song.albumName);
        assertEquals(13, song.albumId);
        assertEquals(22, song.artistId);
        assertEquals(2016, song.duration);
        assertEquals(TestDevice.paths.get(107L), song.path);
        assertTrue(new File(song.path).isFile());

        List<Folder> folders = first(FolderLoader.loadFolders(app));
        String music = new File(TestDevice.paths.get(101L)).getParentFile().getParentFile().getParent();
        String[] expected = {"Kasimir Vellt/Quiet Static", "Orla Finchwater/Lanterns Over Quarry Lane",
                "Orla Finchwater/Paper Compass", "The Tin Harbour Club/Saltwater Engines"};
        int[] counts = {2, 3, 2, 3};
        assertEquals(expected.length, folders.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(new File(music, expected[i]).getPath(), folders.get(i).path);
            assertEquals(counts[i], folders.get(i).songCount);
        }
        assertEquals("Quiet Static", folders.get(0).name);
    }

    @Test
    public void albumAndArtistByIdAndAnArtistsAlbums() {
        assertEquals("Paper Compass", first(z.a(app, 12)).title);
        assertEquals("The Tin Harbour Club", first(z.b(app, 22)).name);
        List<Album> albums = artistAlbums(21);
        assertEquals(2, albums.size());
        assertEquals(11, albums.get(0).id);
        assertEquals("Lanterns Over Quarry Lane", albums.get(0).title);
        assertEquals(12, albums.get(1).id);
    }

    @Test
    public void albumSongsInTheStoredSortOrder() {
        List<Song> songs = first(z.d(app, 11));
        assertArrayEquals(new long[]{101, 102, 103}, ids(songs));
        assertEquals("Quarry Lane", songs.get(1).title);
        assertEquals(11, songs.get(1).albumId);
        assertEquals(21, songs.get(1).artistId);
        // the file path a ringtone is set from
        assertEquals(TestDevice.paths.get(102L), songs.get(1).path);
        // the order the user picks for album songs, as ArtistInfoStore keeps it
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("album_song_sort_order", "title_key DESC").commit();
        assertArrayEquals(new long[]{103, 102, 101}, ids(first(z.d(app, 11))));
    }

    @Test
    public void genresAndTheirSongs() {
        List<Genres> genres = genres();
        assertEquals(3, genres.size());
        assertEquals(33, genres.get(0).id);
        assertEquals("Electronic", genres.get(0).title);
        assertEquals("Indie Rock", genres.get(2).title);
        List<Song> songs = first(z.f(app, 32));
        assertArrayEquals(new long[]{108, 107, 106}, ids(songs));
        assertEquals(13, songs.get(0).albumId);
        assertEquals(22, songs.get(0).artistId);
        assertEquals("Engine Hymn", songs.get(0).title);
        assertEquals(TestDevice.paths.get(108L), songs.get(0).path);
    }

    @Test
    public void recentlyAddedAreTheLastFourWeeksNewestFirst() {
        long[] ids = ids(recentSongs());
        assertEquals(5, ids.length);
        assertEquals(new HashSet<>(Arrays.asList(109L, 110L)), new HashSet<>(Arrays.asList(ids[0], ids[1])));
        assertEquals(new HashSet<>(Arrays.asList(106L, 107L, 108L)),
                new HashSet<>(Arrays.asList(ids[2], ids[3], ids[4])));
    }

    @Test
    public void unknownIdsGiveNothing() {
        assertNull(first(z.a(app, 999)).title);
        assertNull(first(z.b(app, 999)).name);
        assertEquals(0, z.c(app, 999).toList().toBlocking().single().size());
        assertEquals(0, first(z.d(app, 999)).size());
        assertEquals(0, first(z.f(app, 999)).size());
        assertEquals(0, artistAlbums(999).size());
    }

    @Test
    public void anEmptyLibraryGivesEmptyLists() {
        assertEquals(10, app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null));
        assertEquals(0, first(SongLoader.getAllSongs(app)).size());
        assertEquals(0, first(FolderLoader.loadFolders(app)).size());
        assertEquals(0, genres().size());
        assertEquals(0, first(z.f(app, 31)).size());
        assertEquals(0, first(z.d(app, 11)).size());
        assertEquals(0, artistAlbums(21).size());
        assertEquals(0, recentSongs().size());
        assertNull(first(z.a(app, 11)).title);
    }
}
