package app.playback.listeners;

import b.t.a.b_2;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

public class OnlineSongPlayInnerSubscriber implements b_2.d_2 {

    public final OnlineSongPlayDetailsActivity.ArtworkListener host;

    public OnlineSongPlayInnerSubscriber(OnlineSongPlayDetailsActivity.ArtworkListener host) {
        this.host = host;
    }

    /**
     * Hands the generated palette to the activity reached through the artwork listener, which
     * applies the colours.
     */
    @Override
    public void a(b_2 palette) {
        host.activity.applyPalette(palette);
    }
}
