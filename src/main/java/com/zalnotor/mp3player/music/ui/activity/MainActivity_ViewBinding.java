/*
 * Looks up the three views MainActivity needs by id within the given source view and stores them
 * in the activity's public fields; unbind clears them.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'panelLayout'", RelativeLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelLayout = null;
    target.navigationView = null;
    target.mDrawerLayout = null;
  }
}
