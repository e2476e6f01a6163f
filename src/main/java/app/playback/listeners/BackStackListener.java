package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

/**
 * Holds the activity and declares no methods of its own.
 */
public class BackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }
}
