/*
 * Gson model of a downloaded lyric response: charset and fmt describe the payload, status holds
 * the numeric result code, and content carries the lyric body returned by getRawLyric.
 */
package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

public class KuGouRawLyric {

    @SerializedName(CHARSET)
    public String charset;

    @SerializedName(FMT)
    public String fmt;

    @SerializedName(INFO)
    public String info;

    @SerializedName(STATUS)
    public int status;

    @SerializedName(CONTENT)
    public String content;

    public static final String CHARSET = "charset";
    public static final String FMT = "fmt";
    public static final String INFO = "info";
    public static final String STATUS = "status";
    public static final String CONTENT = "content";

}
