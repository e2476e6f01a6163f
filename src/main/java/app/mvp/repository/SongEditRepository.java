package app.mvp.repository;

import android.util.Base64;

import com.zalnotor.mp3player.music.api.model.KuGouSearchLyricResult;

import app.data.AppContextHolder;
import app.event.Marker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * Data source of the playing song's screen; contextHolder is the app's AppContextHolder.
 */
public class SongEditRepository {
    public final Marker contextHolder;

    public SongEditRepository(Marker contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * The song's LRC lyrics from KuGou, as a file in the app's cache: searched by title and length
     * (ms), the first candidate downloaded and its base64 content decoded. Gives null when there
     * are none.
     */
    public Observable<File> getLyrics(String title, long duration) {
        AppContextHolder holder = (AppContextHolder) contextHolder;
        return holder.kuGouApiService.searchLyric(title, String.valueOf(duration))
                .flatMap(result -> {
                    if (result.candidates == null || result.candidates.isEmpty()) {
                        return Observable.just((File) null);
                    }
                    KuGouSearchLyricResult.Candidates candidate = result.candidates.get(0);
                    return holder.kuGouApiService.getRawLyric(candidate.id, candidate.accesskey)
                            .map(lyric -> {
                                if (lyric.content == null) {
                                    return null;
                                }
                                File file = new File(holder.context.getCacheDir(), candidate.id + ".lrc");
                                try (FileOutputStream out = new FileOutputStream(file)) {
                                    out.write(Base64.decode(lyric.content, Base64.DEFAULT));
                                } catch (IOException e) {
                                    throw Exceptions.propagate(e);
                                }
                                return file;
                            });
                });
    }
}
