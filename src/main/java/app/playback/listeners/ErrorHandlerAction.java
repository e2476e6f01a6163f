/*
 * Rx error callback for the main screen that casts its argument to Throwable; any other type
 * throws ClassCastException.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

import rx.functions.Action1;

public class ErrorHandlerAction implements Action1 {
    public ErrorHandlerAction(MainActivity mainActivity) {
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
