package com.zalnotor.mp3player.music.player;

import static com.zalnotor.mp3player.music.player.Player.play;
import static com.zalnotor.mp3player.music.player.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.activity.EqualizerActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowToast;

/** The equalizer screen, opened from the player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerTest.DeviceEqualizer.class)
public class EqualizerTest {

    /** A device's equalizer: bands from -15 to +15 dB (the host's answers the band count only). */
    @Implements(value = Equalizer.class, isInAndroidSdk = false)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
            if (key.duplicate().order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_LEVEL_RANGE) {
                ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
                range.putShort((short) -1500).putShort((short) 1500).flip();
                return Optional.of(range);
            }
            return super.getDefaultParameter(key);
        }
    }

    @Before
    public void setUp() throws Exception {
        Player.setUp();
    }

    private static void seekBars(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void opensOnThePlayingSongsSessionAndSetsABand() throws Exception {
        MusicPlayDetailsActivity player = play(101);
        tap(player, R.id.equalizer);
        Intent opened = shadowOf(player).getNextStartedActivity();
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class, opened).setup().get();
        Player.frames(100);
        assertFalse(equalizer.isFinishing());

        Fragment bands = equalizer.getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        Field field = bands.getClass().getDeclaredField("equalizer");
        field.setAccessible(true);
        Equalizer effect = (Equalizer) field.get(bands);
        List<SeekBar> bars = new ArrayList<>();
        seekBars(bands.getView(), bars);
        assertEquals(effect.getNumberOfBands(), bars.size());
        bars.get(2).setProgress(bars.get(2).getMax());
        assertEquals(1500, effect.getBandLevel((short) 2));
        assertEquals(0, effect.getBandLevel((short) 1));
    }

    @Test
    public void withoutASessionItClosesWithItsToast() {
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        assertTrue(equalizer.isFinishing());
        assertEquals("You must play a song first!", ShadowToast.getTextOfLatestToast());
    }
}
