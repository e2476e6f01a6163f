package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Artist View
 */
public interface ArtistView extends BaseView {

}
