/*
 * Rx callback for the main screen that casts each received event to SongKey; any other type throws
 * ClassCastException.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

import app.model.SongKey;

import rx.functions.Action1;

public class ChangeEventAction implements Action1 {
    public ChangeEventAction(MainActivity mainActivity) {
    }

    @Override
    public void call(Object o) {
        SongKey songKey = (SongKey) o;
    }
}
