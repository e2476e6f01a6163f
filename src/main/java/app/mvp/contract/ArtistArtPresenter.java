package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Artist Art Presenter
 */
public interface ArtistArtPresenter extends Presenter<ArtistArtView> {

}
