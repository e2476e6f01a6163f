package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Album View
 */
public interface AlbumView extends BaseView {

}
