/*
 * Shows an equalizer screen tied to the playback service's audio session. onCreate reads the
 * session id from MusicUtils.service, builds an EqualizerFragment for that id and places it in the
 * eqFrame container. If any exception occurs during this setup, the screen closes and the user is
 * told to play a song first. The options menu is emptied, and the up button closes the activity.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.music.ipc.IListenerService;
import app.music.ipc.MusicUtils;
import app.playback.listeners.MainPlayerActivity;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;
import com.bullhead.equalizer.EqualizerFragment;
import com.zalnotor.mp3player.music.R;

public class EqualizerActivity extends MainPlayerActivity implements ATEActivityThemeCustomizer {
	public MediaPlayer mediaPlayer = new MediaPlayer();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_equalizer);

		try {
			mediaPlayer.setLooping(true);

			final EqualizerFragment.Builder settings = EqualizerFragment.newBuilder();
			// The accent colour is assigned to a static field on the fragment class, so it applies
			// to every EqualizerFragment, not only the one created here.
			EqualizerFragment.themeColor = ContextCompat.getColor(this, R.color.colorAccent);

			// The session id falls back to -1 when the playback service is unavailable
			IListenerService service = MusicUtils.service;
			if (service != null) {
				try {
					settings.audioSessionId = service.getAudioSessionId();
				} catch (final RemoteException e) {
					settings.audioSessionId = -1;
				}
			} else {
				settings.audioSessionId = -1;
			}

			// Only audioSessionId is read from the builder, which here simply holds the id chosen
			// above.
			final EqualizerFragment eqFragment = EqualizerFragment.newInstance(settings.audioSessionId);
			final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.eqFrame, eqFragment);
			transaction.commit();
		} catch (final Exception e) {
			finish();
			Toast.makeText(this, "You must play a song first!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The MediaPlayer created with the field is released when the activity is destroyed.
		mediaPlayer.release();
	}

	@Override
	public int getActivityTheme() {
		return R.style.AppThemeDark;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Clearing the menu after super removes any items the base activity added, and returning
		// true still lets the now-empty menu be shown.
		menu.clear();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
