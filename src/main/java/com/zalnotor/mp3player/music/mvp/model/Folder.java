package com.zalnotor.mp3player.music.mvp.model;

/**
 * One folder that holds audio files, as FolderLoader emits it.
 */
public class Folder {
    public String path;

    public Folder(String path) {
        this.path = path;
    }
}
