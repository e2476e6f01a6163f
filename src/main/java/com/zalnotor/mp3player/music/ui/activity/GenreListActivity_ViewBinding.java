/*
 * Fills GenreListActivity's recycler view, empty view and toolbar fields from its layout for
 * ButterKnife, and nulls them again on unbind, which throws if it is called a second time.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

public class GenreListActivity_ViewBinding implements Unbinder {
  private GenreListActivity target;

  public GenreListActivity_ViewBinding(GenreListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", FastScrollRecyclerView.class);
    // The empty view is only looked up and never cast, because its field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GenreListActivity target = this.target;
    // Setting target to null first is what makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.toolbar = null;
  }
}
