package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Folders Presenter
 */
public interface FoldersPresenter extends Presenter<FoldersView> {

}
