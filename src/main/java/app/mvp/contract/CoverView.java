/*
 * Callbacks a presenter uses to give an album screen its cover bitmap or fallback drawable and its
 * song list, and to get a context for loading.
 */
package app.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zalnotor.mp3player.music.mvp.model.Song;

import app.mvp.view.BaseView;

import java.util.List;

/**
 * Cover View
 */
public interface CoverView extends BaseView {

    void setCoverBitmap(Bitmap bitmap);

    void setCoverDrawable(Drawable drawable);

    Context getContext();

    void setSongs(List<Song> songs);
}
