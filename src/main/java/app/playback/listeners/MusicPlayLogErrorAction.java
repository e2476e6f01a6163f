/*
 * Error action that prints the received Throwable's stack trace; the activity argument is accepted
 * but not kept.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import rx.functions.Action1;

public class MusicPlayLogErrorAction implements Action1 {
    public MusicPlayLogErrorAction(MusicPlayDetailsActivity activity) {
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
