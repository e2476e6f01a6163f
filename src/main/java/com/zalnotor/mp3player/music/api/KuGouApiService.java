/*
 * Retrofit interface for a two-step lyric lookup: search by title and duration, then download one
 * lyric with the id and access key from the search result.
 */
package com.zalnotor.mp3player.music.api;

import com.zalnotor.mp3player.music.api.model.KuGouRawLyric;
import com.zalnotor.mp3player.music.api.model.KuGouSearchLyricResult;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KuGouApiService {
    @GET("search?ver=1&man=yes&client=pc")
    Observable<KuGouSearchLyricResult> searchLyric(
            @Query("keyword") String title,
            @Query("duration") String duration
    );

    /**
     * Asks for LRC-format lyrics in UTF-8, parsed into KuGouRawLyric.
     */
    @GET("download?ver=1&client=pc&fmt=lrc&charset=utf8")
    Observable<KuGouRawLyric> getRawLyric(@Query("id") String id, @Query("accesskey") String accesskey);
}
