/*
 * Presenter contract bound to SearchView; it adds nothing to Presenter.
 */
package app.mvp.contract;

import app.mvp.presenter.Presenter;

public interface SearchPresenter extends Presenter<SearchView> {

}
