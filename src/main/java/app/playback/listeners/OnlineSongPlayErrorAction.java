/*
 * Error action for the online player screen that casts the value to Throwable and does nothing
 * else; the activity argument is not kept.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import rx.functions.Action1;

public class OnlineSongPlayErrorAction implements Action1 {
    public OnlineSongPlayErrorAction(OnlineSongPlayDetailsActivity activity) {
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
