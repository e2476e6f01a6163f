package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of a genre's songs; contextHolder is the app's AppContextHolder.
 */
public class GenreDetailsRepository {
    public final Marker contextHolder;

    public GenreDetailsRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
