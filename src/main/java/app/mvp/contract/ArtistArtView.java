package app.mvp.contract;

import app.mvp.view.BaseView;

/**
 * Artist Art View
 */
public interface ArtistArtView extends BaseView {

}
