package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

public class GenreListActivity_ViewBinding implements Unbinder {
  /**
   * Assigns the fields GenreListActivity reads in onCreate, so each id must exist in
   * activity_genre_list.
   */
  public GenreListActivity_ViewBinding(GenreListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", FastScrollRecyclerView.class);
    // emptyView is kept as a plain View, with no class cast.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
