/*
 * On each emission, re-reads whether the currently playing audio id is a favourite, stores that
 * flag on the details activity and colors its favorite control: a fixed color for a favourite, the
 * activity's accent color otherwise.
 */
package app.playback.listeners;

import android.graphics.Color;

import app.music.ipc.MusicUtils;
import app.player.music.core.favorites.FavouriteManager;
import app.model.SongMeta;

import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import rx.functions.Action1;

public class MusicPlayFavoriteAction implements Action1 {
    public final MusicPlayDetailsActivity activity;

    public MusicPlayFavoriteAction(MusicPlayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The value is cast to SongMeta, but the check uses MusicUtils' current audio id, not the
        // emitted song.
        SongMeta song = (SongMeta) o;
        activity.isFavorite = FavouriteManager.getInstance(activity.getContext()).isFavorite(MusicUtils.getCurrentAudioId());
        if (activity.isFavorite) {
            activity.favorite.setColor(Color.parseColor("#E97767"));
        } else {
            activity.favorite.setColor(activity.accentColor);
        }
    }
}
