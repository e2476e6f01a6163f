package app.songs;

import android.content.Context;

import com.zalnotor.mp3player.music.mvp.model.Folder;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.music.player.core.loader.SongLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

/**
 * Emits the folders that hold the library's songs.
 */
public final class FolderLoader {

    private FolderLoader() {
    }

    /**
     * One Folder per directory holding at least one song, ordered by path, each with the number
     * of songs in it.
     */
    public static Observable<List<Folder>> loadFolders(Context context) {
        return SongLoader.getAllSongs(context).map(songs -> {
            Map<String, Folder> folders = new TreeMap<>();
            for (Song song : songs) {
                String parent = new File(song.path).getParent();
                Folder folder = folders.get(parent);
                if (folder == null) {
                    folder = new Folder(parent);
                    folders.put(parent, folder);
                }
                folder.songCount++;
            }
            return new ArrayList<>(folders.values());
        });
    }
}
