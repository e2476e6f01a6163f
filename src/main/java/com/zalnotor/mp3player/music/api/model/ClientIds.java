/*
 * Gson model for the JSON list of client ids under the key "key".
 */
package com.zalnotor.mp3player.music.api.model;

import java.util.List;

public class ClientIds {
    public List<String> key;
}
