package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Genres Songs Presenter
 */
public interface GenreSongsPresenter extends Presenter<GenreSongsView> {

}
