/*
 * Glide target that passes a loaded artist bitmap to the presenter's current view, or on failure
 * the drawable Glide supplies.
 */
package app.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide Target
 */
public class ArtistArtTarget extends SimpleTarget<Bitmap> {

    public final ArtistArtPresenterImpl presenter;


    public ArtistArtTarget(ArtistArtPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        ArtistArtPresenterImpl.getView(presenter).setArtistBitmap(resource);
    }


    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Glide may pass null here when no error drawable was set on the request.
        presenter.view.setArtistDrawable(errorDrawable);
    }
}
