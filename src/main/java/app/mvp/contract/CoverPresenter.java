package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Cover Presenter
 */
public interface CoverPresenter extends Presenter<CoverView> {

}
