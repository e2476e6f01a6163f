package com.zalnotor.mp3player.music.mvp.model;

/**
 * Gson reads the stored artist JSON into this; only the "extralarge" image URL is kept.
 */
public class ArtistArt {
    private String extralarge;

    public String getExtralarge() {
        return extralarge;
    }
}
