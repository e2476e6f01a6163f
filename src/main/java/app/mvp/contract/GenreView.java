package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Genres View
 */
public interface GenreView extends BaseView {

}
