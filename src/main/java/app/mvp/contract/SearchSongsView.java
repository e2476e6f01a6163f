/*
 * View contract for search song results; it adds nothing to BaseView.
 */
package app.mvp.contract;

import app.mvp.view.BaseView;

public interface SearchSongsView extends BaseView {

}
