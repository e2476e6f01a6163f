/*
 * Contract every presenter follows: attach a view, start loading, and cancel pending work.
 */
package app.mvp.presenter;

import app.mvp.view.BaseView;

public interface Presenter<T extends BaseView> {

    void load();

    void attachView(T view);

    void unsubscribe();
}
