/*
 * Gson model for an artist biography block. Each field maps from the JSON key held in the matching
 * constant, so renaming a constant changes which key is read.
 */
package com.zalnotor.mp3player.music.api.model;

import com.google.gson.annotations.SerializedName;

public class ArtistBio {

    @SerializedName(YEARFORMED)
    public String mYearFormed;

    @SerializedName(PUBLISHED)
    public String mPublished;

    @SerializedName(SUMMARY)
    public String mSummary;

    @SerializedName(CONTENT)
    public String mContent;
    public static final String YEARFORMED = "yearformed";
    public static final String PUBLISHED = "published";
    public static final String SUMMARY = "summary";
    public static final String CONTENT = "content";
}
