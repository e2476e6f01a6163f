/*
 * Retrofit endpoint that fetches artist details by name, parsed by Gson into ArtistInfo.
 */
package com.zalnotor.mp3player.music.api;

import com.zalnotor.mp3player.music.api.model.ArtistInfo;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LastFmApiService {
    @GET("?method=artist.getinfo&api_key=YOUR_LASTFM_API_KEY&format=json")
    Observable<ArtistInfo> getArtistInfo(@Query("artist") String title);
}
