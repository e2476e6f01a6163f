package com.zalnotor.mp3player.music.mvp.model;

import java.io.File;

/**
 * One folder that holds audio files, as FolderLoader emits it.
 */
public class Folder {
    public String path;
    public String name;
    public int songCount;

    public Folder(String path) {
        this.path = path;
        this.name = new File(path).getName();
    }
}
