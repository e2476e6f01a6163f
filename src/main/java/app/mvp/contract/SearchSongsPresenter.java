/*
 * Presenter contract bound to SearchSongsView; it adds nothing to Presenter.
 */
package app.mvp.contract;

import app.mvp.presenter.Presenter;

public interface SearchSongsPresenter extends Presenter<SearchSongsView> {

}
