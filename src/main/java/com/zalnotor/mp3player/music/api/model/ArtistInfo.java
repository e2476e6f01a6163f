/*
 * Gson wrapper whose one field holds the artist object of the artist-info response.
 */
package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistInfo {

    @Expose
    @SerializedName(ARTIST)
    public LastfmArtist mArtist;

    public static final String ARTIST = "artist";
}
