package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

import n.o.b_2;

/**
 * Casts the error to Throwable and drops it; nothing is logged.
 */
public class ErrorHandlerAction implements b_2 {
    public ErrorHandlerAction(MainActivity mainActivity) {
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
