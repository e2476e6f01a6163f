/*
 * Rx callback that, for each SongKey event, tells the album screen's albumLoader to redraw its
 * data; the constructor keeps the activity for call.
 */
package app.playback.listeners;

import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;

import app.model.SongKey;

import rx.functions.Action1;

public class AlbumRefreshAction implements Action1 {
    public final AlbumDetailActivity activity;

    public AlbumRefreshAction(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Any object that is not a SongKey makes this cast throw ClassCastException before the
        // refresh runs.
        SongKey key = (SongKey) o;
        activity.albumLoader.notifyDataSetChanged();
    }
}
