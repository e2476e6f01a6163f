package com.zalnotor.mp3player.music.api.model;

import java.util.List;

import n.d_2;

import retrofit2.http.GET;

public interface DropBoxApi {
    /**
     * dl=1 makes the share link return the file itself instead of a preview page.
     */
    @GET("s/YOUR_SHARE_ID/data.json?dl=1")
    d_2<DropBoxApiResponse<List<String>>> getClientIdList();
}
