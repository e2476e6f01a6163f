package com.zalnotor.mp3player.music.api.model;

/**
 * The shared JSON file, read as {"key": value}; for the client-id list the value is a list of
 * Jamendo client ids.
 */
public class DropBoxApiResponse<T> {
    public T key;
}
