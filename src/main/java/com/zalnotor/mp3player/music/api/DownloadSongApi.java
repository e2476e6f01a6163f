/*
 * Declares the Retrofit endpoints for browsing and searching downloadable tracks, albums and
 * artists. Each call returns an Observable of a ValueHolder wrapping a list of parsed models.
 * Fixed query text sits in the path, and Retrofit appends the annotated parameters.
 */
package com.zalnotor.mp3player.music.api;

import com.zalnotor.mp3player.music.api.model.DownloadSongs;
import com.zalnotor.mp3player.music.api.model.OnlineAlbumArtist;
import com.zalnotor.mp3player.music.api.model.OnlineAlbumArtistTrack;

import holder.ValueHolder;

import java.util.List;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadSongApi {

    /**
     * Pages are 25 tracks; offset 25 fetches the second page, ordered by the caller's order value.
     */
    @GET("tracks?&format=json&include=lyrics&limit=25&type=single+albumtrack&")
    Observable<ValueHolder<List<DownloadSongs>>> getSongList(@Query("client_id") String clientId, @Query("order") String order, @Query("offset") int offset);

    @GET("albums?&format=json&order=releasedate_desc")
    Observable<ValueHolder<List<OnlineAlbumArtist>>> getAlbumList(@Query("client_id") String clientId);

    /**
     * Artist pages hold 100 entries, ordered by monthly popularity, so offset advances in steps of
     * 100.
     */
    @GET("artists?&format=json&limit=100&order=popularity_month&")
    Observable<ValueHolder<List<OnlineAlbumArtist>>> getArtistList(@Query("client_id") String clientId, @Query("offset") int offset);

    /**
     * Searches by free text with relevance ordering, also 25 per page.
     */
    @GET("tracks?&format=json&include=lyrics&limit=25&audiodlformat=mp32&order=relevance&&type=single+albumtrack&")
    Observable<ValueHolder<List<DownloadSongs>>> getSearchSongList(@Query("client_id") String clientId, @Query("search") String searchTerms, @Query("offset") int offset);

    /**
     * Filters tracks by the given tag value instead of a search term.
     */
    @GET("tracks?&format=json&include=lyrics&limit=25&type=single+albumtrack&")
    Observable<ValueHolder<List<DownloadSongs>>> getGenreSongList(@Query("client_id") String clientId, @Query("tags") String genreIdRadio, @Query("offset") int offset);


    @GET("albums/tracks?&format=json&")
    Observable<ValueHolder<List<OnlineAlbumArtistTrack>>> getAlbumTrackList(@Query("client_id") String clientId, @Query("id") String albumId);

    /**
     * The artist id goes in the id[] parameter; results come newest release first, 25 per offset
     * step.
     */
    @GET("artists/tracks?&format=json&limit=25&order=track_releasedate_desc&")
    Observable<ValueHolder<List<OnlineAlbumArtistTrack>>> getArtistTrackList(@Query("client_id") String clientId, @Query("offset") int offset, @Query("id[]") String artistId);
}
