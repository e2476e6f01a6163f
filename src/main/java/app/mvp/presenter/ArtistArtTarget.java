package app.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.d.a.v.e.c_2;
import d.d.a.v.f.g_2;

/**
 * Glide Target
 */
public class ArtistArtTarget extends g_2<Bitmap> {

    public final ArtistArtPresenterImpl presenter;


    public ArtistArtTarget(ArtistArtPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Both callbacks read the presenter's view when the load finishes, so a later attachView
     * redirects them.
     */
    @Override
    public void a(Bitmap resource, c_2 glideAnimation) {
        ArtistArtPresenterImpl.getView(presenter).setArtistBitmap(resource);
    }


    @Override
    public void a(Exception e, Drawable errorDrawable) {
        presenter.view.setArtistDrawable(errorDrawable);
    }
}
