package app.mvp.repository;

import app.event.Marker;

/**
 * Data source of the folder list; contextHolder is the app's AppContextHolder.
 */
public class FoldersRepository {
    public final Marker contextHolder;

    public FoldersRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }
}
