package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Artist Songs Presenter
 */
public interface ArtistSongsPresenter extends Presenter<ArtistSongsView> {

}
