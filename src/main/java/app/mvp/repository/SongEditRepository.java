package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of the playing song's screen; contextHolder is the app's AppContextHolder.
 */
public class SongEditRepository {
    public final Marker contextHolder;

    public SongEditRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
