/*
 * Callback receiving a downloaded song result together with an int.
 */
package app.ui.download;

import com.zalnotor.mp3player.music.api.model.DownloadSongs;

public interface DownloadCallback {

    void onSongDownloaded(DownloadSongs downloadSongs, int i);
}
