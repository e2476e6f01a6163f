/*
 * Builds and shows the popup for one playlist row when its button is tapped. The two add actions
 * load the playlist's songs off the main thread and pass their ids to the playlist or queue helper
 * back on the main thread. The delete action asks first. On confirm, it deletes the playlist from
 * the media store, and PlaylistRemoveListener then updates the list. The playlist is taken from
 * the adapter's list at the stored position when the popup opens.
 */
package app.genres.ui;

import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.music.ipc.MusicUtils;
import app.utils.MediaUtils;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Playlist;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.fragment.PlaylistSongsFragment;

import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Per-playlist popup (the album menu): add the playlist's songs to a playlist or the queue, or
 * delete the playlist after asking; PlaylistRemoveListener then drops its row.
 */
public class PlaylistPopupClickListener implements View.OnClickListener {
    /**
     * Supplies the activity for the popup and dialogs, and the list the playlist is taken from.
     */
    public final PlaylistAdapter adapter;
    /**
     * Bind-time position of the playlist; PlaylistRemoveListener removes the row at it.
     */
    public final int position;

    public PlaylistPopupClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(adapter.activity, v);
        // Final so the menu and dialog callbacks use the playlist chosen when the popup opened.
        final Playlist playlist = adapter.items.get(position);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.popup_album_addto_playlist:
                        // Loading runs on the io scheduler, and the result comes back on the main
                        // thread, where addToPlaylist runs.
                        PlaylistSongsFragment.loadSongs(adapter.activity, playlist.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<Song>>() {
                                    @Override
                                    public void call(List<Song> songs) {
                                        MediaUtils.addToPlaylist(adapter.activity, idsOf(songs));
                                    }
                                });
                        return true;
                    case R.id.popup_album_addto_queue:
                        PlaylistSongsFragment.loadSongs(adapter.activity, playlist.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<Song>>() {
                                    @Override
                                    public void call(List<Song> songs) {
                                        // addToQueue enqueues with MusicService.LAST and leaves
                                        // the -1 and source arguments unread.
                                        MusicUtils.addToQueue(adapter.activity, idsOf(songs), -1L, MediaUtils.Source.NA);
                                    }
                                });
                        return true;
                    case R.id.popup_artist_delete:
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(adapter.activity);
                        builder.title = adapter.activity.getString(R.string.delete_playlist_title, playlist.name);
                        builder.positiveText(R.string.delete);
                        builder.negativeText(android.R.string.cancel);
                        builder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Deletes the playlist's row by id. The id is bound as a selection
                                // argument rather than built into the clause.
                                adapter.activity.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                                        MediaStore.Audio.Playlists._ID + " = ?", new String[]{String.valueOf(playlist.id)});
                                // Runs only after the delete, so the list row goes away once the
                                // store no longer holds the playlist.
                                new PlaylistRemoveListener(PlaylistPopupClickListener.this).onClick(dialog, which);
                            }
                        };
                        builder.show();
                        return true;
                    default:
                        // Returning false reports the item as not handled.
                        return false;
                }
            }
        });
        // The menu is the album popup, so its item ids are the album and artist ones matched
        // above.
        menu.inflate(R.menu.popup_album);
        menu.show();
    }

    /**
     * Copies ids in list order: songs with ids 5 and 9 give {5, 9}, and an empty list gives an
     * empty array.
     */
    public static long[] idsOf(List<Song> songs) {
        long[] ids = new long[songs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = songs.get(i).id;
        }
        return ids;
    }
}
