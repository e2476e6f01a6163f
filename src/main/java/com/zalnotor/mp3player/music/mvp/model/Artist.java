package com.zalnotor.mp3player.music.mvp.model;

import java.util.Comparator;

/**
 * One artist row; type is 1 for an artist and 2 for an ad placeholder row. An Artist also serves
 * as the comparator that orders artists by name, ignoring case.
 */
public class Artist implements Comparator<Artist> {
    public long id;
    public String name;
    public int albumCount;
    public int songCount;
    public int type;

    public Artist() {
    }

    public Artist(long id, String name, int albumCount, int songCount, int type) {
        this.id = id;
        this.name = name;
        this.albumCount = albumCount;
        this.songCount = songCount;
        this.type = type;
    }

    @Override
    public int compare(Artist a, Artist b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
