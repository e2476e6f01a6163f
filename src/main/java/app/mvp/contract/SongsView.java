package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Songs View
 */
public interface SongsView extends BaseView {

}
