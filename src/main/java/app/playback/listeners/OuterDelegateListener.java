package app.playback.listeners;

import b.t.a.b_2;

import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity.PaletteListener;

/**
 * Forwards each palette result to the holder's activity through setPalette.
 */
public class OuterDelegateListener implements b_2.d_2 {
    public final PaletteListener holder;

    public OuterDelegateListener(PaletteListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(b_2 palette) {
        this.holder.activity.setPalette(palette);
    }
}
