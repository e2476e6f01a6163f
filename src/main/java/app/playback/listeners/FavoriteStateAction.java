package app.playback.listeners;

import android.graphics.Color;

import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import app.music.ipc.MusicUtils;
import com.zalnotor.mp3player.music.database.FavoritesDao;
import app.model.SongMeta;

import rx.functions.Action1;

/**
 * Recolors the favorite control. The favorite state comes from FavoritesDao for the online song
 * shown, not from the SongMeta event.
 */
public class FavoriteStateAction implements Action1 {
    public final OnlineSongPlayDetailsActivity activity;

    public FavoriteStateAction(OnlineSongPlayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        SongMeta value = (SongMeta) o;
        activity.isFavorite = FavoritesDao.getInstance(activity.getApplicationContext()).isFavorite(Long.parseLong(activity.currentSong.getId()));
        // Favorites get a fixed highlight color; other tracks get the activity's accent color.
        if (activity.isFavorite) {
            activity.favorite.setColor(Color.parseColor("#E97767"));
        } else {
            activity.favorite.setColor(activity.accentColor);
        }
    }
}
