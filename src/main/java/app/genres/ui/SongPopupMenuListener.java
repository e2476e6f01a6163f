/*
 * Opens the per-song popup menu of SongAdapter and runs the chosen action on that row's song: play
 * next, add to the queue or a playlist, go to the album or artist, share, set as ringtone, or
 * delete. It keeps the adapter, the position at bind time and the row's holder. Most actions read
 * the song at the bound position, while adding to a playlist reads the holder's current position
 * instead.
 */
package app.genres.ui;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.zalnotor.mp3player.music.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.music.ipc.MusicUtils;
import app.util.EqualizerLauncher;
import app.utils.MediaUtils;

public class SongPopupMenuListener implements View.OnClickListener {

    public final SongAdapter adapter;
    /**
     * Position when the row was bound; it is not updated if rows move before the menu is used.
     */
    public final int position;
    public final SongAdapter.SongViewHolder holder;

    public SongPopupMenuListener(SongAdapter adapter, int position, SongAdapter.SongViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A new menu is built on each tap and anchored to the tapped icon.
        PopupMenu menu = new PopupMenu(adapter.activity, v);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.popup_song_play_next:
                        MusicUtils.playNext(adapter.activity, new long[]{adapter.songs.get(position).id}, -1, MediaUtils.Source.NA);
                        break;
                    case R.id.popup_song_addto_queue:
                        MusicUtils.addToQueue(adapter.activity, new long[]{adapter.songs.get(position).id}, -1, MediaUtils.Source.NA);
                        break;
                    case R.id.popup_song_addto_playlist:
                        MediaUtils.addToPlaylist(adapter.activity, new long[]{adapter.songs.get(holder.getAdapterPosition()).id});
                        break;
                    case R.id.popup_song_goto_album:
                        EqualizerLauncher.goToAlbum(adapter.activity, adapter.songs.get(position).albumId, adapter.songs.get(position).albumName);
                        break;
                    case R.id.popup_song_goto_artist:
                        EqualizerLauncher.goToArtist(adapter.activity, adapter.songs.get(position).artistId, adapter.songs.get(position).artistName);
                        break;
                    case R.id.popup_song_share:
                        MediaUtils.shareTrack(adapter.songs.get(position).id, adapter.activity);
                        break;
                    case R.id.popup_song_set_as_ringtone:
                        // The ringtone item does nothing below API 23 (M), since setAsRingtone
                        // calls Settings.System.canWrite, which was added in that version.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            adapter.setAsRingtone(adapter.activity, adapter.songs.get(position).path);
                        }
                        break;
                    case R.id.popup_song_delete:
                        // The callback drops the song at the bound position, rebuilds songIds so
                        // later taps and songIndex stay aligned, and redraws the list.
                        MediaUtils.showDeleteDialog(adapter.activity, adapter.songs.get(position).title, new long[]{adapter.songs.get(position).id}, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                adapter.songs.remove(position);
                                adapter.songIds = adapter.getSongIds();
                                adapter.notifyDataSetChanged();
                            }
                        });
                }
                // Returning false reports the click as not consumed; the chosen action has already
                // run by this point.
                return false;
            }
        });
        // The item listener is set first; the items come from the popup_song menu resource
        // inflated just before the menu is shown.
        menu.inflate(R.menu.popup_song);
        menu.show();
    }

}
