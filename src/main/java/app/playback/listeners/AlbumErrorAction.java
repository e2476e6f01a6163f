/*
 * Rx callback built for the album screen; it casts the received object to Throwable, so any other
 * type throws ClassCastException.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;

import rx.functions.Action1;

public class AlbumErrorAction implements Action1 {
    public AlbumErrorAction(AlbumDetailActivity activity) {
    }

    @Override
    public void call(Object throwable) {
        Throwable throwable1 = (Throwable) throwable;
    }
}
