package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of an artist's art; contextHolder is the app's AppContextHolder.
 */
public class ArtistArtRepository {
    public final Marker contextHolder;

    public ArtistArtRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
