/*
 * Callbacks through which a presenter gives an artist screen its loaded bitmap or a fallback
 * drawable, and gets a context for loading.
 */
package app.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.mvp.view.BaseView;

/**
 * Artist Songs View
 */
public interface ArtistSongsView extends BaseView {


    void setArtistBitmap(Bitmap bitmap);

    void setArtistDrawable(Drawable placeholder);

    Context getContext();
}
