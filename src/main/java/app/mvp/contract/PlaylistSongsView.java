package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * PlayList Songs View
 */
public interface PlaylistSongsView extends BaseView {

}
