package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Play List Presenter
 */
public interface PlaylistPresenter extends Presenter<PlaylistView> {

}
