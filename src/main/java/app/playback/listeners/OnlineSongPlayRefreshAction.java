/*
 * Each emitted SongKey makes the online player activity's presenter, cast to PlaybackPresenter,
 * update the song info and then the play state. The key itself is only cast, never read.
 */
package app.playback.listeners;

import app.model.SongKey;
import app.player.music.core.mvp.presenter.PlaybackPresenter;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import rx.functions.Action1;

public class OnlineSongPlayRefreshAction implements Action1 {
    public final OnlineSongPlayDetailsActivity activity;

    public OnlineSongPlayRefreshAction(OnlineSongPlayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        SongKey track = (SongKey) o;
        ((PlaybackPresenter) activity.presenter).updateSongInfo();
        ((PlaybackPresenter) activity.presenter).updatePlayState();
    }
}
