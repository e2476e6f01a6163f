/*
 * Holds a process-wide Equalizer instance and a short level in static fields.
 */
package audio;

import android.media.audiofx.Equalizer;

public class EqualizerState {
    public static Equalizer equalizer;
    public static short level = 0;
}
