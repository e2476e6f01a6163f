/*
 * Wraps the media library's album query in an Observable for callers. query turns an AlbumsQuery's
 * sort order into an AlbumsResult. The cursor is opened inside defer, so nothing is read until
 * someone subscribes.
 */
package app.mvp.repository;

import android.content.Context;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.mvp.model.Album;

import app.data.AppContextHolder;
import app.event.Marker;
import app.songs.AlbumListOnSubscribe;

import java.util.List;

import rx.Observable;

/**
 * The albums of the device's media library; contextHolder is the app's AppContextHolder.
 */
public class AlbumRepository {
    public final Marker contextHolder;

    public AlbumRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * The library is read on each subscription, in the query's sort order.
     */
    public AlbumsResult query(AlbumsQuery albumsQuery) {
        // The cast throws ClassCastException for any Marker that is not an AppContextHolder. The
        // context is taken when query is called, not when the result is subscribed.
        Context context = ((AppContextHolder) contextHolder).context;
        // defer reruns the content-resolver query for each subscriber, so each one gets its own
        // cursor. A null selection asks for every album on external storage.
        return new AlbumsResult(Observable.defer(() -> Observable.create(new AlbumListOnSubscribe(context.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album", "artist", "artist_id", "numsongs", "minyear"},
                null, null, albumsQuery.sortOrder)))));
    }

    public static class AlbumsQuery {
        /**
         * Passed unchanged as the query's sortOrder; null leaves the provider's default order.
         */
        public final String sortOrder;

        public AlbumsQuery(String sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

    public static class AlbumsResult {
        public final Observable<List<Album>> observable;

        public AlbumsResult(Observable<List<Album>> observable) {
            this.observable = observable;
        }
    }
}
