package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A KuGou lyric search. Each candidate's id and accesskey are what the download request takes.
 */
public class KuGouSearchLyricResult {

    @SerializedName(CANDIDATES)
    public List<Candidates> candidates;

    public static final String CANDIDATES = "candidates";

    public static class Candidates {

        @SerializedName(ID)
        public String id;

        @SerializedName(ACCESSKEY)
        public String accesskey;

        public static final String ID = "id";
        public static final String ACCESSKEY = "accesskey";
    }
}
