/*
 * ButterKnife binding for LyricsViewDialog: the constructor finds four views by id in the inflated
 * layout and assigns them to the dialog's public fields, and unbind sets those fields back to
 * null.
 */
package com.zalnotor.mp3player.music.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.LyricView;

public class LyricsViewDialog_ViewBinding implements Unbinder {
  private LyricsViewDialog target;

  public LyricsViewDialog_ViewBinding(LyricsViewDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // type; the quoted text names the field in that error.
    target.mLyricView = Utils.findRequiredViewAsType(source, R.id.lyric_view, "field 'mLyricView'", LyricView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.lyrics = Utils.findRequiredViewAsType(source, R.id.lyrics, "field 'lyrics'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LyricsViewDialog target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyricView = null;
    target.rootLayout = null;
    target.lyrics = null;
    target.scrollView = null;
  }
}
