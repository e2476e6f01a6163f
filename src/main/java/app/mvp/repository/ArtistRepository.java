/*
 * Wraps the media library's artist query in an Observable: query maps an ArtistsQuery's sort order
 * to an ArtistsResult. The cursor is not opened until subscription, because the query sits inside
 * defer.
 */
package app.mvp.repository;

import android.content.Context;
import android.provider.MediaStore;

import com.zalnotor.mp3player.music.mvp.model.Artist;

import app.data.AppContextHolder;
import app.event.Marker;
import app.songs.ArtistListOnSubscribe;

import java.util.List;

import rx.Observable;

/**
 * The artists of the device's media library; contextHolder is the app's AppContextHolder.
 */
public class ArtistRepository {
    public final Marker contextHolder;

    public ArtistRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * The library is read on each subscription, in the query's sort order.
     */
    public ArtistsResult query(ArtistsQuery artistsQuery) {
        // The context comes from casting the holder, and a holder of another Marker type fails
        // here. The context is read once, at query time.
        Context context = ((AppContextHolder) contextHolder).context;
        // Each subscription runs the query again through defer and hands its fresh cursor to
        // ArtistListOnSubscribe. With no selection, every artist on external storage is included.
        return new ArtistsResult(Observable.defer(() -> Observable.create(new ArtistListOnSubscribe(context.getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "number_of_albums", "number_of_tracks"},
                null, null, artistsQuery.sortOrder)))));
    }

    public static class ArtistsQuery {
        /**
         * Handed straight to the resolver; null means the provider's default sort.
         */
        public final String sortOrder;

        public ArtistsQuery(String sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

    public static class ArtistsResult {
        public final Observable<List<Artist>> observable;

        public ArtistsResult(Observable<List<Artist>> observable) {
            this.observable = observable;
        }
    }
}
