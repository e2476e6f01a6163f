/*
 * Creates the album-art repository from a Marker, and the cover presenter from that repository,
 * returning new objects on every call.
 */
package app.di.module;

import app.mvp.contract.CoverPresenter;
import app.mvp.presenter.CoverPresenterImpl;
import app.mvp.repository.SongArtRepository;
import app.event.Marker;

public class ConverterModule {

    public SongArtRepository createCacheLoader(Marker marker) {
        return new SongArtRepository(marker);
    }

    public CoverPresenter createCoverPresenter(SongArtRepository cacheLoader) {
        return new CoverPresenterImpl(cacheLoader);
    }

}
