/*
 * Glide target that gives the presenter's view the loaded album cover, or on failure the drawable
 * Glide supplies.
 */
package app.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class CoverTarget extends SimpleTarget<Bitmap> {


    public final CoverPresenterImpl presenter;


    public CoverTarget(CoverPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        presenter.view.setCoverBitmap(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Glide may pass null here when no error drawable was set on the request.
        presenter.view.setCoverDrawable(errorDrawable);
    }
}
