package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.zalnotor.mp3player.music.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fills the artist screen's fields; every id named here must exist in source.
 */
public class ArtistDetailsActivity_ViewBinding implements Unbinder {
  public ArtistDetailsActivity_ViewBinding(ArtistDetailsActivity target, View source) {
    target.artistArt = c_2.b(source, R.id.artist_art, "field 'artistArt'", ImageView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = c_2.b(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = c_2.b(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // The same view is cast into fabPlay and given the listener, so a tap always reaches
    // onFabPlayClick.
    view = c_2.a(source, R.id.fab_play, "field 'fabPlay' and method 'onFabPlayClick'");
    target.fabPlay = c_2.a(view, R.id.fab_play, "field 'fabPlay'", FloatingActionButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View source) {
            target.onFabPlayClick(); }
    });
    // The field is spelled controls_container but the id stays controsl_container, so the layout
    // id must not be renamed.
    target.controls_container = c_2.b(source, R.id.controsl_container, "field 'controls_container'", FrameLayout.class);
  }
}
