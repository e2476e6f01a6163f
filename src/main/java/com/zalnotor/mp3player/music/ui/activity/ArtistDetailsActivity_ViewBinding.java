/*
 * Binds ArtistDetailsActivity's views for ButterKnife. The constructor fills the artist image,
 * toolbar, app bar, play button and controls container fields from the layout, and it routes
 * play-button clicks to onFabPlayClick. unbind clears those fields and can run only once.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ArtistDetailsActivity_ViewBinding implements Unbinder {
  private ArtistDetailsActivity target;

  public ArtistDetailsActivity_ViewBinding(ArtistDetailsActivity target, View source) {
    this.target = target;

    target.artistArt = Utils.findRequiredViewAsType(source, R.id.artist_art, "field 'artistArt'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // The play button is fetched as an untyped View first because it is used both as the fabPlay
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.fab_play, "field 'fabPlay' and method 'onFabPlayClick'");
    target.fabPlay = Utils.castView(view, R.id.fab_play, "field 'fabPlay'", FloatingActionButton.class);
    // Taps that arrive before the previous click has been handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
            target.onFabPlayClick(); }
    });
    // The controls_container field is looked up under the layout id controsl_container, while the
    // description string uses the field's own name.
    target.controls_container = Utils.findRequiredViewAsType(source, R.id.controsl_container, "field 'controls_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ArtistDetailsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistArt = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.fabPlay = null;
    target.controls_container = null;
  }
}
