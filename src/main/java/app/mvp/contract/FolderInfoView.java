package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Folder information View
 */
public interface FolderInfoView extends BaseView {

}
