package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Genres Details View
 */
public interface GenreDetailsView extends BaseView {

}
