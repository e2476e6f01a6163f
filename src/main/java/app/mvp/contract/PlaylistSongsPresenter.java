package app.mvp.contract;

import app.mvp.presenter.Presenter;

/**
 * PlayList Songs Presenter
 */
public interface PlaylistSongsPresenter extends Presenter<PlaylistSongsView> {

}
