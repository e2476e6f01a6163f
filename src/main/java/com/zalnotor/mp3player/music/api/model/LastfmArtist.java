package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "artist" object of Last.fm artist.getinfo: its images, one per size, and its biography.
 */
public class LastfmArtist {

    @SerializedName(IMAGE)
    public List<Artwork> mArtwork;

    @SerializedName(BIO)
    public ArtistBio mArtistBio;

    public static final String IMAGE = "image";
    public static final String BIO = "bio";
}
