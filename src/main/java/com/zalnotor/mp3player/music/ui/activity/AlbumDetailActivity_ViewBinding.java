/*
 * Connects AlbumDetailActivity to its layout for ButterKnife. The constructor looks up each view
 * by id and stores it in the activity's fields, and it routes the play button's clicks to
 * onFabPlayClick. unbind undoes this by nulling those fields, and it may run only once for each
 * binding.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  /**
   * Each required lookup throws if the id is missing under source or the view has another type,
   * and the quoted description names the field in that error.
   */
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // The play button is fetched once as a plain View so that the same instance can be cast into
    // fabPlay and also given the click listener.
    view = Utils.findRequiredView(source, R.id.fab_play, "field 'fabPlay' and method 'onFabPlayClick'");
    target.fabPlay = Utils.castView(view, R.id.fab_play, "field 'fabPlay'", FloatingActionButton.class);
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a rapid double tap does not call onFabPlayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
            target.onFabPlayClick(); }
    });
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'albumArt'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.controsl_container = Utils.findRequiredViewAsType(source, R.id.controsl_container, "field 'controsl_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // Because target is set to null before the fields are cleared, a second call to unbind fails
    // here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.fabPlay = null;
    target.albumArt = null;
    target.recyclerView = null;
    target.controsl_container = null;
  }
}
