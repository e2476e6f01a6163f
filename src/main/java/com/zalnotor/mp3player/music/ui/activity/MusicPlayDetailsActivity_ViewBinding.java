/*
 * Binds the views of the music play details screen into fields of MusicPlayDetailsActivity and
 * routes their clicks to its handler methods. The constructor looks up each view by resource id in
 * the given root and assigns it to the matching activity field. For clickable views it also
 * attaches a DebouncingOnClickListener that calls the matching activity method. unbind runs at
 * most once, after the constructor, and nulls the view fields so the activity no longer holds
 * them.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.PlayPauseView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class MusicPlayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it becomes null once unbind runs, which is how a
   * second unbind is detected.
   */
  private MusicPlayDetailsActivity target;


  /**
   * Each field is written directly, so none of the activity's bound fields can be private. A
   * missing id or a view of the wrong class makes the Butter Knife lookup throw, naming the field
   * in the description string, so construction fails as a whole rather than leaving some fields
   * null.
   */
  public MusicPlayDetailsActivity_ViewBinding(MusicPlayDetailsActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mArtist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'mArtist'", TextView.class);
    target.mAlbumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'mAlbumArt'", ImageView.class);
    View view;
    // The view is fetched untyped first because the same object is needed both for the cast into
    // the field and for attaching the listener. The previous, next, favorite, play queue, add to
    // playlist, repeat, shuffle, up indicator and play/pause controls all follow this pattern.
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onPreviousClick'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", MaterialIconView.class);
    // The handler captures the constructor parameter target, not this.target, so it keeps calling
    // the activity even after unbind has cleared the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.heart, "field 'favorite' and method 'onFavoriteClick'");
    target.favorite = Utils.castView(view, R.id.heart, "field 'favorite'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_play_queue, "field 'iconPlayQueue' and method 'onPlayQueueClick'");
    target.iconPlayQueue = Utils.castView(view, R.id.ic_play_queue, "field 'iconPlayQueue'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayQueueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_add_play_list, "field 'iconAddPlayList' and method 'onAddPlayLiastClick'");
    target.iconAddPlayList = Utils.castView(view, R.id.ic_add_play_list, "field 'iconAddPlayList'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPlayLiastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat, "field 'repeat' and method 'onRepetSongClick'");
    target.repeat = Utils.castView(view, R.id.repeat, "field 'repeat'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRepetSongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffle' and method 'onShuffleClick'");
    target.shuffle = Utils.castView(view, R.id.shuffle, "field 'shuffle'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShuffleClick();
      }
    });
    // The popup menu, seek bar, background image, main layout, both duration labels and the
    // equalizer icon are bound as fields only; no listener is attached to them here.
    target.popupMenu = Utils.findRequiredViewAsType(source, R.id.popup_menu, "field 'popupMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upIndicator, "field 'upIndicator' and method 'onUpIndicatorClick'");
    target.upIndicator = Utils.castView(view, R.id.upIndicator, "field 'upIndicator'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpIndicatorClick();
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_song_touch, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPauseView' and method 'onPlayPauseClick'");
    target.mPlayPauseView = Utils.castView(view, R.id.play_pause, "field 'mPlayPauseView'", PlayPauseView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayPauseClick();
      }
    });
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.equalizer = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizer'", ImageView.class);
    // The lyrics view gets a click handler but no field, so the activity cannot reach this view
    // through the binding.
    view = Utils.findRequiredView(source, R.id.lyricView, "method 'showLyrics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLyrics();
      }
    });
  }

  @Override
  public void unbind() {
    MusicPlayDetailsActivity target = this.target;
    // A second call finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the listeners set in the constructor stay on their views.
    target.mTitle = null;
    target.mArtist = null;
    target.mAlbumArt = null;
    target.previous = null;
    target.next = null;
    target.favorite = null;
    target.iconPlayQueue = null;
    target.iconAddPlayList = null;
    target.repeat = null;
    target.shuffle = null;
    target.popupMenu = null;
    target.upIndicator = null;
    target.mSeekBar = null;
    target.mPlayPauseView = null;
    target.backgroundImage = null;
    target.mainLayout = null;
    target.duration = null;
    target.totalDuration = null;
    target.equalizer = null;
  }
}
