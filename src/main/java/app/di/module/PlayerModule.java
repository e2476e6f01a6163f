package app.di.module;

import app.mvp.contract.ArtistSongsPresenter;
import app.mvp.presenter.ArtistArtPresenterImpl;
import app.mvp.repository.ArtistArtRepository;
import app.event.Marker;

/**
 * createPlayerQueue needs a Marker, and createPlayer takes the repository it builds. Both return
 * new objects per call.
 */
public class PlayerModule {

    public ArtistArtRepository createPlayerQueue(Marker musicRepository) {
        return new ArtistArtRepository(musicRepository);
    }

    public ArtistSongsPresenter createPlayer(ArtistArtRepository repository) {
        return new ArtistArtPresenterImpl(repository);

    }

}
