package app.di.module;

import app.mvp.contract.ArtistSongsPresenter;
import app.mvp.presenter.ArtistArtPresenterImpl;
import app.mvp.repository.ArtistArtRepository;
import app.event.Marker;

/**
 * createPlayerQueue needs a Marker, while createPlayer takes no input. Both return new objects per
 * call.
 */
public class PlayerModule {

    public ArtistArtRepository createPlayerQueue(Marker musicRepository) {
        return new ArtistArtRepository(musicRepository);
    }

    public ArtistSongsPresenter createPlayer() {
        return new ArtistArtPresenterImpl();

    }

}
