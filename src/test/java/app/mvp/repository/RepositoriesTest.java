package app.mvp.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.mvp.model.Artist;
import com.zalnotor.mp3player.music.mvp.model.Song;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.event.Marker;
import app.utils.ArtistInfoStore;

/**
 * Each repository's query over the app's own Marker (the AppContextHolder the Dagger graph hands
 * out), as the presenters run them.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private ListenerApp app;
    private Marker marker;

    @Before
    public void setUp() throws Exception {
        app = (ListenerApp) TestDevice.setUp();
        marker = app.getComponent().getMusicRepository();
    }

    private List<Album> albums(String sortOrder) {
        return new AlbumRepository(marker).query(new AlbumRepository.AlbumsQuery(sortOrder)).observable.toBlocking().single();
    }

    private List<Artist> artists(String sortOrder) {
        return new ArtistRepository(marker).query(new ArtistRepository.ArtistsQuery(sortOrder)).observable.toBlocking().single();
    }

    private List<Song> songs(String sortOrder) {
        return new SongsRepository(marker).query(new SongsRepository.SongsQuery(sortOrder)).observable.toBlocking().single();
    }

    @Test
    public void albumsInTheAskedOrder() {
        List<Album> albums = albums(MediaStore.Audio.Albums.DEFAULT_SORT_ORDER + " DESC");
        long[] ids = new long[albums.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = albums.get(i).id;
        }
        assertArrayEquals(new long[]{13, 14, 12, 11}, ids);
        assertEquals("Saltwater Engines", albums.get(0).title);
    }

    @Test
    public void artistsInTheAskedOrder() {
        List<Artist> artists = artists(MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
        assertEquals(3, artists.size());
        assertEquals("Kasimir Vellt", artists.get(0).name);
        assertEquals("Orla Finchwater", artists.get(1).name);
        assertEquals("The Tin Harbour Club", artists.get(2).name);
    }

    @Test
    public void songsInTheAskedOrder() {
        List<Song> songs = songs(MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        assertEquals(10, songs.size());
        assertEquals(108, songs.get(0).id);
        assertEquals("Engine Hymn", songs.get(0).title);
        assertEquals(103, songs.get(9).id);
        assertEquals(TestDevice.paths.get(103L), songs.get(9).path);
    }

    @Test
    public void artistPicturesFromLastFmAreKept() throws Exception {
        String json = new ArtistArtRepository(marker).fetchArtistJson(21).toBlocking().single();
        assertTrue(new JSONObject(json).getString("extralarge").startsWith("http://127.0.0.1:"));
        assertEquals(json, ArtistInfoStore.getInstance(app).getArtistJson(21));
        assertNull(new ArtistArtRepository(marker).fetchArtistJson(999).toBlocking().single());
    }

    @Test
    public void lyricsFromKuGouAsAFile() throws Exception {
        File lyrics = new SongEditRepository(marker).getLyrics("Quarry Lane", 1260).toBlocking().single();
        assertTrue(new String(Files.readAllBytes(lyrics.toPath()), StandardCharsets.UTF_8).contains("[ti:Quarry Lane]"));
        assertNull(new SongEditRepository(marker).getLyrics("No Such Song", 1260).toBlocking().single());
    }

    @Test
    public void anEmptyLibraryGivesEmptyLists() {
        app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        assertEquals(0, albums(null).size());
        assertEquals(0, artists(null).size());
        assertEquals(0, songs(null).size());
    }
}
