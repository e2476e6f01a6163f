// Stand-in for com.bullhead.equalizer.EqualizerFragment (equalizer fragment), with the members the code
// calls. It shows one SeekBar per band of an android.media.audiofx.Equalizer on the given audio
// session, labelled with the band's centre frequency; the bands start flat.
package com.bullhead.equalizer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * An Equalizer is made in onCreate on the session id from the arguments, so the fragment must come
 * from newInstance, and onDestroy releases it. SeekBar progress is the band level minus the
 * minimum: with a range of -1500 to 1500, max is 3000, flat 0 shows as 1500, and dragging to 2000
 * sets level 500.
 */
public class EqualizerFragment extends Fragment {
    private static final String ARG_AUDIO_SESSION_ID = "audio_session_id";

    public static int themeColor;

    private Equalizer equalizer;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static EqualizerFragment newInstance(int audioSessionId) {
        Bundle args = new Bundle();
        args.putInt(ARG_AUDIO_SESSION_ID, audioSessionId);
        EqualizerFragment fragment = new EqualizerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        equalizer = new Equalizer(0, requireArguments().getInt(ARG_AUDIO_SESSION_ID));
        equalizer.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout bands = new LinearLayout(context);
        bands.setOrientation(LinearLayout.VERTICAL);
        short[] range = equalizer.getBandLevelRange();
        final short minLevel = range[0];
        short maxLevel = range[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            final short bandIndex = band;
            TextView label = new TextView(context);
            label.setText(frequencyLabel(equalizer.getCenterFreq(band)));
            bands.addView(label);

            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(maxLevel - minLevel);
            // each band is set flat before its level is shown, so no level is read before it is set
            short flat = (short) Math.max(minLevel, Math.min(maxLevel, 0));
            equalizer.setBandLevel(band, flat);
            seekBar.setProgress(flat - minLevel);
            if (themeColor != 0) {
                seekBar.setProgressTintList(ColorStateList.valueOf(themeColor));
                seekBar.setThumbTintList(ColorStateList.valueOf(themeColor));
            }
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(bandIndex, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            bands.addView(seekBar);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(bands);
        return scrollView;
    }

    // Centre frequencies come in milliHertz.
    private static String frequencyLabel(int milliHertz) {
        int hertz = milliHertz / 1000;
        return hertz < 1000 ? hertz + " Hz" : String.format(Locale.US, "%.1f kHz", hertz / 1000f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        equalizer.release();
    }

    public static class Builder {
        public int audioSessionId;
    }
}
