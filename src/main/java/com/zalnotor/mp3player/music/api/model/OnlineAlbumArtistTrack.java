package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Jamendo album or artist with its tracks, as albums/tracks and artists/tracks return it.
 */
public class OnlineAlbumArtistTrack {

    @SerializedName(TRACKS)
    List<DownloadSongs> tracks;

    public static final String TRACKS = "tracks";

    public List<DownloadSongs> getTracks() {
        return tracks;
    }
}
