package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Genres Songs View
 */
public interface GenreSongsView extends BaseView {

}
