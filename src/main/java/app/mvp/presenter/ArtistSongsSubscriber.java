/*
 * Receives an artist's song list on the main thread and passes it to the presenter's view, cast to
 * ArtistMusicFragment.
 */
package app.mvp.presenter;

import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.fragment.ArtistMusicFragment;

import java.util.List;

import rx.Subscriber;

/**
 * Artist Songs Subscriber
 */
public class ArtistSongsSubscriber extends Subscriber {

    public final ArtistSongsPresenterImpl presenter;

    public ArtistSongsSubscriber(ArtistSongsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped, so a failed query leaves the screen as it was.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber gets an Object; it is cast to the song list.
        List<Song> songs = (List<Song>) o;
        ((ArtistMusicFragment) presenter.view).setSongs(songs);
    }
}
