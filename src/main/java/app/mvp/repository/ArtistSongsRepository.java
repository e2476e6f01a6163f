package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of an artist's songs; contextHolder is the app's AppContextHolder.
 */
public class ArtistSongsRepository {
    public final Marker contextHolder;

    public ArtistSongsRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
