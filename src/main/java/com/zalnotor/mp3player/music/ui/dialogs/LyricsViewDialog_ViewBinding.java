package com.zalnotor.mp3player.music.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.LyricView;

public class LyricsViewDialog_ViewBinding implements Unbinder {
  /**
   * Created by ButterKnife.bind in LyricsViewDialog. Fills the four view fields by layout id, each
   * cast to its field type.
   */
  public LyricsViewDialog_ViewBinding(LyricsViewDialog target, View source) {
    target.mLyricView = c_2.b(source, R.id.lyric_view, "field 'mLyricView'", LyricView.class);
    target.rootLayout = c_2.b(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.lyrics = c_2.b(source, R.id.lyrics, "field 'lyrics'", TextView.class);
    target.scrollView = c_2.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }
}
