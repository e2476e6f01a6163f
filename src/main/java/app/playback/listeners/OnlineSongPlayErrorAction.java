package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import n.o.b_2;

public class OnlineSongPlayErrorAction implements b_2 {
    public OnlineSongPlayErrorAction(OnlineSongPlayDetailsActivity activity) {
    }

    /**
     * Error handler: the delivered value must be a Throwable, or the cast throws.
     */
    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
