package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import n.o.b_2;

public class MusicPlayLogErrorAction implements b_2 {
    public MusicPlayLogErrorAction(MusicPlayDetailsActivity activity) {
    }

    /**
     * Error handler: the delivered value must be a Throwable, or the cast throws.
     */
    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
