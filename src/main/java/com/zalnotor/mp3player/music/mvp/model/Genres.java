package com.zalnotor.mp3player.music.mvp.model;

/**
 * One genre row; type is 1 for a genre and 2 for an ad placeholder row.
 */
public class Genres {
    public long id;
    public String title;
    public int type;

    public Genres(long id, String title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }
}
