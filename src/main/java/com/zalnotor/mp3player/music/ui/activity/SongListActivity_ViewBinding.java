/*
 * Connects the four public view fields of SongListActivity to the views in its layout. The
 * constructor looks each view up by id, checks the type of three of them, and fails if a required
 * view is absent. unbind sets the fields back to null and drops the activity reference, so a
 * second call throws IllegalStateException.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

public class SongListActivity_ViewBinding implements Unbinder {
  private SongListActivity target;

  public SongListActivity_ViewBinding(SongListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'",
            FastScrollRecyclerView.class);
    target.emptyView =
        Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.toolbar = null;
    target.refreshLayout = null;
  }
}
