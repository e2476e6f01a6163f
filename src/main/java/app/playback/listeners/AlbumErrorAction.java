package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;

import n.o.b_2;

/**
 * Error callback that casts to Throwable and then ignores it.
 */
public class AlbumErrorAction implements b_2 {
    public AlbumErrorAction(AlbumDetailActivity activity) {
    }

    @Override
    public void call(Object throwable) {
        Throwable throwable1 = (Throwable) throwable;
    }
}
