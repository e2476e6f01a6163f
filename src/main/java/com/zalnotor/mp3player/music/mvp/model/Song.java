/*
 * Holds one audio row's fields as a plain mutable object whose public fields are all set by the
 * one constructor.
 */
package com.zalnotor.mp3player.music.mvp.model;

/**
 * One audio row. type is 1 for a song and 2 for an ad placeholder row.
 */
public class Song {
    public long id;
    public long albumId;
    public long artistId;
    public String title;
    public String artistName;
    public String albumName;
    public int duration;
    public String path;
    public int type;

    /**
     * Nothing is validated, so null strings and any id or duration values go straight into the
     * fields.
     */
    public Song(long id, long albumId, long artistId, String title, String artistName, String albumName, int duration, int trackNumber, String path, int type) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
        this.path = path;
        this.type = type;
    }
}
