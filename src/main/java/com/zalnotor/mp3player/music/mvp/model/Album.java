package com.zalnotor.mp3player.music.mvp.model;

import java.util.Comparator;

/**
 * One album row; type is 1 for an album and 2 for an ad placeholder row. An Album also serves as
 * the comparator that orders albums by title, ignoring case.
 */
public class Album implements Comparator<Album> {
    public long id;
    public String title;
    public String artistName;
    public int type;

    public Album() {
    }

    public Album(long id, String title, String artistName, long artistId, int songCount, int year, int type) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.type = type;
    }

    @Override
    public int compare(Album a, Album b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
