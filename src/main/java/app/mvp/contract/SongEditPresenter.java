/*
 * Presenter contract bound to SongEditView; it adds nothing to Presenter.
 */
package app.mvp.contract;

import app.mvp.presenter.Presenter;

public interface SongEditPresenter extends Presenter<SongEditView> {

}
