package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import n.o.b_2;

public class OnlineSongPlayLogErrorAction implements b_2 {
    public OnlineSongPlayLogErrorAction(OnlineSongPlayDetailsActivity activity) {
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
