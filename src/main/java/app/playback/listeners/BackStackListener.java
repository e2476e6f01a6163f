package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.MainActivity;

/**
 * Closes the activity's drawer whenever the back stack changes, so that a page opened from the
 * drawer, or the page a back press returns to, shows in full.
 */
public class BackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.mDrawerLayout.closeDrawers();
    }
}
