/*
 * Shows the splash layout and sets up the ad manager instance. After 1500 milliseconds, it opens
 * MainActivity and finishes itself so that Back does not return to it. The delayed task lives on
 * the handler field, which is shared with onDestroy.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.zalnotor.mp3player.music.R;

import app.ads.AdManager;
import app.ui.AdConfigActivity;

public class SplashActivity extends AdConfigActivity {
  public final Handler handler = new Handler();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splace_screen);
    // Called only for its effect of creating the shared instance; the returned value is not kept.
    AdManager.getInstance(this);
    RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
      }
    }, 1500L);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Left before the delay ends: the main screen is not opened.
    handler.removeCallbacksAndMessages(null);
  }
}
