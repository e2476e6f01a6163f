package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One Jamendo album or artist. Only albums carry an artist_id, so it is null for an artist.
 * Gson reads each field from the JSON key held in the constant below.
 */
@Parcel
public class OnlineAlbumArtist {

    @SerializedName(ID)
    String id;

    @SerializedName(NAME)
    String name;

    @SerializedName(IMAGE)
    String image;

    @SerializedName(ARTIST_ID)
    String artist_id;

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String IMAGE = "image";
    public static final String ARTIST_ID = "artist_id";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getArtist_id() {
        return artist_id;
    }
}
