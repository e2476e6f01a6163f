package app.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.d.a.v.e.c_2;
import d.d.a.v.f.g_2;

/**
 * Forwards a loaded bitmap, or on failure the error drawable, to the presenter's current view.
 */
public class CoverTarget extends g_2<Bitmap> {


    public final CoverPresenterImpl presenter;


    public CoverTarget(CoverPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Bitmap resource, c_2 glideAnimation) {
        presenter.view.setCoverBitmap(resource);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        presenter.view.setCoverDrawable(errorDrawable);
    }
}
