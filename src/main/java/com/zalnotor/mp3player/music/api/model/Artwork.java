/*
 * Gson model for one image entry: a size label and its URL, read from the JSON key "#text".
 */
package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

public class Artwork {

    @SerializedName(SIZE)
    public String mSize;

    @SerializedName(URL)
    public  String mUrl;

    public static final String SIZE = "size";
    public static final String URL = "#text";
}
