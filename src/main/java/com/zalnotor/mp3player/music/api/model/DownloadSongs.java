package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One Jamendo track. Gson reads each field from the JSON key held in the constant below; Parceler
 * carries the fields between screens. An entry built with the no-argument constructor holds only
 * nulls.
 */
@Parcel
public class DownloadSongs {

    @SerializedName(ID)
    String id;

    @SerializedName(NAME)
    String name;

    @SerializedName(ARTIST_NAME)
    String artist_name;

    @SerializedName(ALBUM_NAME)
    String album_name;

    @SerializedName(IMAGE)
    String image;

    @SerializedName(AUDIO)
    String audio;

    @SerializedName(AUDIODOWNLOAD)
    String audiodownload;

    @SerializedName(LYRICS)
    String lyrics;

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String ARTIST_NAME = "artist_name";
    public static final String ALBUM_NAME = "album_name";
    public static final String IMAGE = "image";
    public static final String AUDIO = "audio";
    public static final String AUDIODOWNLOAD = "audiodownload";
    public static final String LYRICS = "lyrics";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudiodownload() {
        return audiodownload;
    }

    public String getLyrics() {
        return lyrics;
    }
}
