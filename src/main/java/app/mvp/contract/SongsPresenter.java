package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Songs Presenter
 */
public interface SongsPresenter extends Presenter<SongsView> {

}
