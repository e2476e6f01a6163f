package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of an album's cover and songs; contextHolder is the app's AppContextHolder.
 */
public class SongArtRepository {
    public final Marker contextHolder;

    public SongArtRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
