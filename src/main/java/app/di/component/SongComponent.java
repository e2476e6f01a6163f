package app.di.component;

import app.mvp.contract.CoverPresenter;

/**
 * Hands out the presenter of the album screens.
 */
public interface SongComponent {
    CoverPresenter coverPresenter();
}
