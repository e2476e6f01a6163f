package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of a folder's songs; contextHolder is the app's AppContextHolder.
 */
public class FolderSongsRepository {
    public final Marker contextHolder;

    public FolderSongsRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
