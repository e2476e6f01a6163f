package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Play List View
 */
public interface PlaylistView extends BaseView {

}
