package app.mvp.presenter;

import android.text.TextUtils;

import com.zalnotor.mp3player.music.mvp.model.ArtistArt;

import app.mvp.contract.ArtistSongsPresenter;
import app.mvp.contract.ArtistSongsView;

import b.x.z;

import com.google.gson.Gson;

import d.d.a.c_2;
import d.d.a.j_2;
import d.d.a.l_2;
import d.d.a.r.i.b_2;
import app.utils.ArtistInfoStore;

import rx.subscriptions.CompositeSubscription;

/**
 * Artist Art Presenter
 */
public class ArtistArtPresenterImpl implements ArtistSongsPresenter {

    public ArtistSongsView view;

    public CompositeSubscription subscriptions;


    public ArtistArtPresenterImpl() {

    }

    @Override
    public void load() {
    }

    @Override
    public void attachView(ArtistSongsView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();

    }


    /**
     * Does nothing when no artist JSON is stored for this id; otherwise loads the extralarge
     * image.
     */
    public void loadArtistArt(long artistId) {
        String json = ArtistInfoStore.getInstance(view.getContext()).getArtistJson(artistId);
        // isEmpty treats both a null and an empty stored string as absent.
        if (!TextUtils.isEmpty(json)) {
            final Gson gson = new Gson();
            ArtistArt artistArt = gson.fromJson(json, ArtistArt.class);
            c_2 request = j_2.b(view.getContext())
                    .a(artistArt.getExtralarge())
                    .e();
            request.x = b_2.SOURCE;
            request.s = l_2.IMMEDIATE;
            request.a(z.c(view.getContext()));
            // The request is not held in the subscription set, so unsubscribe does not cancel it.
            request.a(new ArtistArtTarget(this));
        }
    }

    public static ArtistSongsView getView(ArtistArtPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

}
