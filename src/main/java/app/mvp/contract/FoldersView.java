package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Folders View
 */
public interface FoldersView extends BaseView {


}
