/*
 * Retrofit call for a shared JSON file; dl=1 requests the raw file, parsed into ClientIds.
 */
package com.zalnotor.mp3player.music.api.model;

import rx.Observable;

import retrofit2.http.GET;

public interface DropBoxApi {
    @GET("s/YOUR_SHARE_ID/data.json?dl=1")
    Observable<ClientIds> getClientIdList();
}
