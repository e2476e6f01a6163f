package app.mvp.repository;

import com.zalnotor.mp3player.music.mvp.model.Song;

import app.data.AppContextHolder;
import app.event.Marker;
import app.music.player.core.loader.SongLoader;

import java.util.List;

import rx.Observable;

/**
 * The songs of the device's media library; contextHolder is the app's AppContextHolder.
 */
public class SongsRepository {
    public final Marker contextHolder;

    public SongsRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * The library is read on each subscription, in the query's sort order.
     */
    public SongsResult query(SongsQuery songsQuery) {
        return new SongsResult(SongLoader.getSongs(((AppContextHolder) contextHolder).context, null, null, songsQuery.sortOrder));
    }

    public static class SongsQuery {
        public final String sortOrder;

        public SongsQuery(String sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

    public static class SongsResult {
        public final Observable<List<Song>> observable;

        public SongsResult(Observable<List<Song>> observable) {
            this.observable = observable;
        }
    }
}
