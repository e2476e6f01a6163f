package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "artist" object of Last.fm artist.getinfo: its images, one per size.
 */
public class LastfmArtist {

    @SerializedName(IMAGE)
    public List<Artwork> mArtwork;

    public static final String IMAGE = "image";
}
