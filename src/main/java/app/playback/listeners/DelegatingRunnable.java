/*
 * Runnable that runs whatever pendingTask the main activity holds at the moment run is called, not
 * the task it held at construction.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

public class DelegatingRunnable implements Runnable {
    public final MainActivity activity;

    public DelegatingRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.pendingTask.run();
    }
}
