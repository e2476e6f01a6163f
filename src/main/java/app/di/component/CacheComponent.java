package app.di.component;

import app.mvp.contract.ArtistSongsPresenter;

/**
 * Hands out the presenter of the artist's picture.
 */
public interface CacheComponent {
    ArtistSongsPresenter artistSongsPresenter();
}
