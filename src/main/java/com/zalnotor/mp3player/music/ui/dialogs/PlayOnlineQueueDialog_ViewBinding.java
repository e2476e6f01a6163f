/*
 * ButterKnife binding for PlayOnlineQueueDialog that assigns six views, found by id in the
 * inflated layout, to the dialog's fields. It attaches no click listeners. unbind nulls the same
 * six fields and may be called only once.
 */
package com.zalnotor.mp3player.music.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;

public class PlayOnlineQueueDialog_ViewBinding implements Unbinder {
  private PlayOnlineQueueDialog target;

  public PlayOnlineQueueDialog_ViewBinding(PlayOnlineQueueDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'tvPlayMode'", TextView.class);
    target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    target.clearAll = Utils.findRequiredViewAsType(source, R.id.clear_all, "field 'clearAll'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_songs, "field 'recyclerView'", RecyclerView.class);
    // The field root is bound to the view with id bottomsheet.
    target.root = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'root'", LinearLayout.class);
    target.clearLayout = Utils.findRequiredViewAsType(source, R.id.clearLayout, "field 'clearLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayOnlineQueueDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayMode = null;
    target.ivPlayMode = null;
    target.clearAll = null;
    target.recyclerView = null;
    target.root = null;
    target.clearLayout = null;
  }
}
