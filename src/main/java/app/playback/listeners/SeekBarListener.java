/*
 * Now-playing seek bar listener that stops the progress updater while the user drags and then
 * seeks the player when the drag ends.
 */
package app.playback.listeners;

import android.widget.SeekBar;

import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import app.music.ipc.MusicUtils;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicPlayDetailsActivity activity;

    public SeekBarListener(MusicPlayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags stop the updater; progress set by code leaves it running.
        if (fromUser) {
            activity.mSeekBar.removeCallbacks(activity.progressUpdater);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar mSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar mSeekBar) {
        MusicUtils.seekTo(mSeekBar.getProgress());
        // The updater is posted again 10 ms after the seek is requested, resuming regular progress
        // updates.
        activity.mSeekBar.postDelayed(activity.progressUpdater, 10);
    }
}
