package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppContextHolder;
import app.di.component.DaggerAppComponent;

/**
 * The Dagger graph ListenerApp builds hands out the Jamendo and Dropbox APIs and the Marker, and
 * each reaches its web service (the stand-in server here).
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Test
    public void theGraphHandsOutTheWebServicesAndTheMarker() throws Exception {
        ListenerApp app = (ListenerApp) TestDevice.setUp();
        DaggerAppComponent component = (DaggerAppComponent) app.getComponent();

        List<DownloadSongs> songs = component.provideDownloadSongApiProvider.get()
                .getSongList("a3f9c2e1", "popularity_total", 0).toBlocking().single().value;
        assertEquals(25, songs.size());
        assertEquals("Hollow Pine", songs.get(0).getName());

        assertEquals(Arrays.asList("a3f9c2e1", "5b7d04c8", "e91f6a3d"),
                component.provideDropBoxApiProvider.get().getClientIdList().toBlocking().single().key);

        AppContextHolder marker = (AppContextHolder) component.getMusicRepository();
        assertSame(app, marker.context);
        assertEquals("27381480", marker.kuGouApiService.searchLyric("Quarry Lane", "1260").toBlocking().single().candidates.get(0).id);
        assertEquals(6, marker.lastFmApiService.getArtistInfo("Orla Finchwater").toBlocking().single().mArtist.mArtwork.size());
    }
}
