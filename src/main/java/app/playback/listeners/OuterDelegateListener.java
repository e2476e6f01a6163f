/*
 * Palette generation callback that hands the finished Palette to the activity held by the given
 * PaletteListener, through its setPalette.
 */
package app.playback.listeners;

import androidx.palette.graphics.Palette;

import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity.PaletteListener;

public class OuterDelegateListener implements Palette.PaletteAsyncListener {
    public final PaletteListener holder;

    public OuterDelegateListener(PaletteListener holder) {
        this.holder = holder;
    }

    @Override
    public void onGenerated(Palette palette) {
        this.holder.activity.setPalette(palette);
    }
}
