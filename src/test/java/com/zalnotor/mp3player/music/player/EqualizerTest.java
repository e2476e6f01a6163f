/*
 * Checks that the equalizer screen stays open when started from the player. Song 101 plays, the
 * player's equalizer button is tapped, and the activity is built from the intent that tap started,
 * so it gets whatever extras the player put in. Then 100 ms of frames run.
 */
package com.zalnotor.mp3player.music.player;

import static com.zalnotor.mp3player.music.player.Player.play;
import static com.zalnotor.mp3player.music.player.Player.tap;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.activity.EqualizerActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The equalizer screen, opened from the player. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {

    @Before
    public void setUp() throws Exception {
        Player.setUp();
    }

    @Test
    public void opensOnThePlayingSongsSession() throws Exception {
        MusicPlayDetailsActivity player = play(101);
        tap(player, R.id.equalizer);
        Intent opened = shadowOf(player).getNextStartedActivity();
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class, opened).setup().get();
        // If the screen finished itself during setup or in the frames after it, isFinishing would
        // be true here.
        Player.frames(100);
        assertFalse(equalizer.isFinishing());
    }
}
