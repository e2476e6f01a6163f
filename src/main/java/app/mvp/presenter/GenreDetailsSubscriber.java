/*
 * Receives a genre's song list on the main thread and passes it to the presenter's view, cast to
 * GenresDetailsFragment.
 */
package app.mvp.presenter;

import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;

import java.util.List;

import rx.Subscriber;

/**
 * Genres Details  Subscriber
 */
public class GenreDetailsSubscriber extends Subscriber {


    public final GenreDetailsPresenterImpl presenter;

    public GenreDetailsSubscriber(GenreDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped, so a failed query leaves the list unchanged.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber gets an Object; it is cast to the song list.
        List<Song> songs = (List<Song>) o;
        ((GenresDetailsFragment) presenter.view).setSongs(songs);
    }
}
