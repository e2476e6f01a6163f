/*
 * Binds the recycler view, empty view, toolbar and refresh layout of the online artist screen into
 * OnlineAlbumArtistActivity's fields. ButterKnife.bind in the activity's onCreate creates this
 * binding before those fields are used.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

public class OnlineAlbumArtistActivity_ViewBinding implements Unbinder {
  private OnlineAlbumArtistActivity target;


  public OnlineAlbumArtistActivity_ViewBinding(OnlineAlbumArtistActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", FastScrollRecyclerView.class);
    // Bound as a plain View, since the activity only changes its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlineAlbumArtistActivity target = this.target;
    // unbind nulls target before clearing the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.toolbar = null;
    target.refreshLayout = null;
  }
}
