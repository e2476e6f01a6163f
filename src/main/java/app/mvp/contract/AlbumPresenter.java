package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Album Presenter
 */
public interface AlbumPresenter extends Presenter<AlbumView> {
}
