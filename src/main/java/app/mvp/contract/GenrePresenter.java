package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Genres Presenter
 */
public interface GenrePresenter extends Presenter<GenreView> {

}
