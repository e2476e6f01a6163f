package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Genres Details Presenter
 */
public interface GenreDetailsPresenter extends Presenter<GenreDetailsView> {

}
