/*
 * Palette callback that passes each generated palette to applyPalette on the online player
 * activity, reached through the artwork listener it holds.
 */
package app.playback.listeners;

import androidx.palette.graphics.Palette;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

public class OnlineSongPlayInnerSubscriber implements Palette.PaletteAsyncListener {

    public final OnlineSongPlayDetailsActivity.ArtworkListener host;

    public OnlineSongPlayInnerSubscriber(OnlineSongPlayDetailsActivity.ArtworkListener host) {
        this.host = host;
    }

    @Override
    public void onGenerated(Palette palette) {
        host.activity.applyPalette(palette);
    }
}
