package app.music.player.core.ui.dialogs;

import com.zalnotor.mp3player.music.ui.dialogs.LyricsViewDialog;
import com.zalnotor.mp3player.music.widget.LyricView;

import app.music.ipc.MusicUtils;

/**
 * A tapped lyric line plays the song from that line's time and closes the lyrics dialog.
 */
public class LyricClickListener implements LyricView.OnPlayerClickListener {
    public final LyricsViewDialog dialog;

    public LyricClickListener(LyricsViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPlayerClicked(long progress, String content) {
        MusicUtils.seekTo(progress);
        dialog.dismiss();
    }
}
