package app.di.component;

import app.mvp.contract.SongEditPresenter;

/**
 * Hands out the presenter of the playing-song screens.
 */
public interface LyricsComponent {
    SongEditPresenter songEditPresenter();
}
