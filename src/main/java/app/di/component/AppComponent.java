package app.di.component;

import com.zalnotor.mp3player.music.receiver.DownloadSongService;

import app.event.Marker;

/**
 * What the app-wide component hands to the components that depend on it.
 */
public interface AppComponent {
    DownloadSongService downloadService();

    Marker getMusicRepository();
}
