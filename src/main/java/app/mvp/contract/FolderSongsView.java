package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Folder Songs View
 */
public interface FolderSongsView extends BaseView {

}
