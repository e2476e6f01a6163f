/*
 * Carries a track's audio id between processes as a Parcelable. writeToParcel writes only the id,
 * and CREATOR reads it back with a matching readLong.
 */
package com.zalnotor.mp3player.music.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The track the music service plays, sent across the binder as its audio id.
 */
public class MusicPlaybackTrack implements Parcelable {
    public long id;

    public MusicPlaybackTrack(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }

    public static final Creator<MusicPlaybackTrack> CREATOR = new Creator<MusicPlaybackTrack>() {
        @Override
        public MusicPlaybackTrack createFromParcel(Parcel source) {
            // The read must mirror writeToParcel field for field and in the same order, or the id
            // comes back wrong.
            return new MusicPlaybackTrack(source.readLong());
        }

        @Override
        public MusicPlaybackTrack[] newArray(int size) {
            return new MusicPlaybackTrack[size];
        }
    };
}
