package app.mvp.repository;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zalnotor.mp3player.music.api.model.ArtistInfo;
import com.zalnotor.mp3player.music.api.model.Artwork;

import app.data.AppContextHolder;
import app.event.Marker;
import app.utils.ArtistInfoStore;

import app.utils.Helpers;

import rx.Observable;

/**
 * Data source of an artist's art; contextHolder is the app's AppContextHolder.
 */
public class ArtistArtRepository {
    public final Marker contextHolder;

    public ArtistArtRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Asks Last.fm about the library's artist with this id and keeps the URL of each picture size
     * ({"small": url, ..., "extralarge": url, ...}) as the artist's JSON in ArtistInfoStore. Emits
     * that JSON, or null when Last.fm knows no such artist.
     */
    public Observable<String> fetchArtistJson(long artistId) {
        AppContextHolder holder = (AppContextHolder) contextHolder;
        return Helpers.getArtist(holder.context, artistId)
                .flatMap(artist -> holder.lastFmApiService.getArtistInfo(artist.name))
                .map((ArtistInfo info) -> {
                    if (info.mArtist == null || info.mArtist.mArtwork == null) {
                        return null;
                    }
                    JsonObject sizes = new JsonObject();
                    for (Artwork artwork : info.mArtist.mArtwork) {
                        if (!TextUtils.isEmpty(artwork.mSize)) {
                            sizes.addProperty(artwork.mSize, artwork.mUrl);
                        }
                    }
                    String json = sizes.toString();
                    ArtistInfoStore.getInstance(holder.context).setArtistJson(artistId, json);
                    return json;
                });
    }
}
