/*
 * View contract for the search screen; it adds nothing to BaseView.
 */
package app.mvp.contract;

import app.mvp.view.BaseView;

public interface SearchView extends BaseView {

}
