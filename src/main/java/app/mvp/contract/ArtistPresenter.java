package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Artist Presenter
 */
public interface ArtistPresenter extends Presenter<ArtistView> {

}
