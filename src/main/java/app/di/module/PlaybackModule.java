/*
 * Creates the song-edit repository from a Marker, and a PlaybackPresenter around that repository,
 * returning new objects per call.
 */
package app.di.module;

import app.mvp.contract.SongEditPresenter;
import app.player.music.core.mvp.presenter.PlaybackPresenter;
import app.mvp.repository.SongEditRepository;
import app.event.Marker;

public class PlaybackModule {

    public SongEditRepository createPlaybackQueue(Marker marker) {
        return new SongEditRepository(marker);
    }

    public SongEditPresenter createPlaybackController(SongEditRepository queue) {
        return new PlaybackPresenter(queue);
    }

}
