/*
 * ButterKnife binding for PlayqueueDialog that assigns five views by id and wires two click
 * handlers. The play-mode button steps the dialog's playMode through three states, updating its
 * icon and label and setting shuffle and repeat modes through MusicUtils. The clear-all button
 * opens a confirmation dialog whose callbacks receive the dialog. unbind nulls the five fields
 * once.
 */
package com.zalnotor.mp3player.music.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.MusicService;
import com.zalnotor.mp3player.music.R;

import com.afollestad.materialdialogs.MaterialDialog;
import app.music.ipc.MusicUtils;
import app.music.player.core.ui.dialogs.CancelCallback;
import app.music.player.core.ui.dialogs.ConfirmCallback;

public class PlayqueueDialog_ViewBinding implements Unbinder {
  private PlayqueueDialog target;

  public PlayqueueDialog_ViewBinding(final PlayqueueDialog target, View source) {
    this.target = target;

    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'tvPlayMode'", TextView.class);
    View view;
    // findRequiredView followed by castView lets the same view be stored in the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'ivPlayMode' and method 'onPlayModeClick'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    // The debouncing listener drops taps that arrive in rapid succession, so one tap advances the
    // mode only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cycles repeat all -> repeat current -> shuffle -> repeat all
        PlayqueueDialog dialog = target;
        // The next state is chosen from the dialog's current playMode field.
        PlayqueueDialog.PlayMode mode = dialog.playMode;
        PlayqueueDialog.PlayMode nextMode;
        if (mode == PlayqueueDialog.PlayMode.REPEATALL) {
          dialog.ivPlayMode.setImageDrawable(dialog.getResources().getDrawable(R.drawable.ic_one_shot));
          dialog.tvPlayMode.setText(R.string.repeat_current);
          MusicUtils.setShuffleMode(MusicService.SHUFFLE_NONE);
          // Going from REPEATALL to CURRENT turns shuffle off and sets repeat mode 1.
          MusicUtils.setRepeatMode(1);
          nextMode = PlayqueueDialog.PlayMode.CURRENT;
        } else if (mode == PlayqueueDialog.PlayMode.CURRENT) {
          dialog.ivPlayMode.setImageDrawable(dialog.getResources().getDrawable(R.drawable.ic_list_shuffle));
          dialog.tvPlayMode.setText(R.string.shuffle_all);
          MusicUtils.setShuffleMode(MusicService.SHUFFLE_NORMAL);
          // Going from CURRENT to SHUFFLE turns shuffle on and sets repeat mode 2.
          MusicUtils.setRepeatMode(2);
          nextMode = PlayqueueDialog.PlayMode.SHUFFLE;
        } else {
          // Any value other than the three known modes, including null, leaves the icon, label and
          // modes unchanged.
          if (mode != PlayqueueDialog.PlayMode.SHUFFLE) {
            return;
          }
          dialog.ivPlayMode.setImageDrawable(dialog.getResources().getDrawable(R.drawable.ic_list_repeat));
          dialog.tvPlayMode.setText(R.string.repeat_all);
          // Going from SHUFFLE to REPEATALL only turns shuffle off; no repeat mode is set here, so
          // it stays 2 from the previous step.
          MusicUtils.setShuffleMode(MusicService.SHUFFLE_NONE);
          nextMode = PlayqueueDialog.PlayMode.REPEATALL;
        }
        // Storing the new mode makes the next tap continue the cycle from here.
        dialog.playMode = nextMode;
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onClearAllClick'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Asks for confirmation before clearing the song queue
        PlayqueueDialog dialog = target;
        // The builder is tied to the dialog's host activity, which must be present when the tap
        // happens.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(dialog.getActivity());
        // The title is the clear-queue string with a question mark appended.
        builder.title = dialog.getActivity().getResources().getString(R.string.clear_song_queue) + "?";
        builder.positiveText(R.string.sure);
        builder.negativeText(R.string.cancel);
        // Both callbacks receive the dialog, and what happens on confirm or cancel is decided
        // there.
        builder.onPositiveCallback = new ConfirmCallback(dialog);
        builder.onNegativeCallback = new CancelCallback(dialog);
        builder.show();
      }
    });
    // The last two views are bound without listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_songs, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayqueueDialog target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayMode = null;
    target.ivPlayMode = null;
    target.clearAll = null;
    target.recyclerView = null;
    target.root = null;
  }
}
