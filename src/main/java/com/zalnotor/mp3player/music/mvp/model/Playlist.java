package com.zalnotor.mp3player.music.mvp.model;

/**
 * One playlist of the device's media library, with how many songs it holds.
 */
public class Playlist {
    public long id;
    public String name;
    public int songCount;

    public Playlist(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }
}
