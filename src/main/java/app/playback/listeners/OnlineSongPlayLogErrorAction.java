/*
 * Error action for the online player screen that prints the received Throwable's stack trace; the
 * activity argument is not stored.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import rx.functions.Action1;

public class OnlineSongPlayLogErrorAction implements Action1 {
    public OnlineSongPlayLogErrorAction(OnlineSongPlayDetailsActivity activity) {
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
