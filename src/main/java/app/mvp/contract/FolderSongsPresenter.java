package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * Folder Songs Presenter
 */
public interface FolderSongsPresenter extends Presenter<FolderSongsView> {

}
