/*
 * Drives the overflow menu on a genre row. For the chosen item, the genre's songs are loaded on
 * the io scheduler, delivered on the main thread and handed to one action. Adding to a playlist or
 * the queue uses song ids. Delete depends on the adapter's source tag: it removes the songs from
 * favourites or recently played, or else opens a delete dialog whose confirmation also drops the
 * genre from the adapter list. The row position is the one captured when the row was bound.
 */
package app.genres.ui;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.music.ipc.MusicUtils;
import app.utils.MediaUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Genres;
import com.zalnotor.mp3player.music.mvp.model.Song;

import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GenresPopupClickListener implements View.OnClickListener {
    public final GenresAdapter adapter;
    public final GenresAdapter.GenresViewHolder holder;
    /**
     * The index the row had at bind time, used by the add actions, by the default delete branch
     * and by both dialog callbacks to remove the entry.
     */
    public final int position;

    public GenresPopupClickListener(GenresAdapter adapter, GenresAdapter.GenresViewHolder holder, int position) {
        this.adapter=adapter;
        this.holder=holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(adapter.context, v);
        // Read when the button is pressed, so genre is the entry at the row's current index; only
        // the favourites and recently played branches use it.
        final int adapterPosition = holder.getAdapterPosition();
        final Genres genre = adapter.genresList.get(adapterPosition);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each handled case sets both obs and onNext; an unknown item returns before
                // subscribe is reached.
                rx.Observable obs = null;
                Action1 onNext = null;
                switch (item.getItemId()) {
                    case R.id.popup_album_addto_playlist:
                        // loadSongsForGenre already maps the songs to a long[] of ids, which is
                        // what this Action1<long[]> receives.
                        obs = GenresAdapter.loadSongsForGenre(adapter, adapter.genresList.get(position).id)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        onNext = new Action1<long[]>() {
                            @Override
                            public void call(long[] list) {
                                MediaUtils.addToPlaylist(adapter.context, list);
                            }
                        };
                        break;
                    case R.id.popup_album_addto_queue:
                        obs = GenresAdapter.loadSongsForGenre(adapter, adapter.genresList.get(position).id)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        onNext = new Action1<long[]>() {
                            @Override
                            public void call(long[] list) {
                                MusicUtils.addToQueue(adapter.context, list, -1L, MediaUtils.Source.NA);
                            }
                        };
                        break;
                    case R.id.popup_artist_delete:
                        // In the favourites and recently played lists, delete only removes the
                        // songs from that list; for any other tag it opens the delete dialog.
                        switch (adapter.sourceTag) {
                            case "navigate_playlist_favourate":
                                obs = GenresAdapter.loadSongsForGenre(adapter, genre.id)
                                        .subscribeOn(rx.schedulers.Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                                onNext = new Action1<long[]>() {
                                    @Override
                                    public void call(long[] list) {
                                        MediaUtils.removeFromFavorites(adapter.context, list);
                                    }
                                };
                                break;
                            case "navigate_playlist_recentplay":
                                obs = GenresAdapter.loadSongsForGenre(adapter, genre.id)
                                        .subscribeOn(rx.schedulers.Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                                onNext = new Action1<long[]>() {
                                    @Override
                                    public void call(long[] list) {
                                        MediaUtils.removeFromRecentlyPlayed(adapter.context, list);
                                    }
                                };
                                break;
                            default:
                                // This branch takes the raw song list rather than ids, because the
                                // dialog message needs a song title; it builds the id array
                                // itself.
                                obs = app.utils.Helpers.getGenreSongs(adapter.context, adapter.genresList.get(position).id)
                                        .subscribeOn(rx.schedulers.Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                                onNext = new Action1<List<Song>>() {
                                    @Override
                                    public void call(List<Song> list) {
                                        String message;
                                        // Ids are copied in iteration order: songs with ids 7, 9
                                        // and 12 give [7, 9, 12].
                                        long[] songIds = new long[list.size()];
                                        int index = 0;
                                        Iterator<Song> it = list.iterator();
                                        while (it.hasNext()) {
                                            songIds[index] = ((Song) it.next()).id;
                                            index++;
                                        }
                                        long[] ids = songIds;
                                        Activity activity;
                                        MaterialDialog.SingleButtonCallback dialogCallback;
                                        // Exactly one song is named by its title. Zero or several
                                        // show a label built from the number of songs.
                                        if (ids.length == 1) {
                                            activity = adapter.context;
                                            message = list.get(0).title;
                                            dialogCallback = new GenresRemoveListener(GenresPopupClickListener.this);
                                        } else {
                                            // For three songs the label is the Nsongs plural for a
                                            // count of 3.
                                            message = MediaUtils.makeQuantityLabel(adapter.context, R.plurals.Nsongs, ids.length);
                                            activity = adapter.context;
                                            dialogCallback = new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    // Confirming drops the bound position from the
                                                    // adapter list and redraws, as GenresRemoveListener
                                                    // does in the one-song case.
                                                    adapter.genresList.remove(position);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            };
                                        }
                                        MediaUtils.showDeleteDialog(activity, message, ids, dialogCallback);
                                    }
                                };
                                break;
                        }
                        break;
                    default:
                        return false;
                }
                // Nothing is loaded until this subscribe, which passes only an onNext action.
                obs.subscribe(onNext);
                return false;
            }
        });
        // The menu is inflated after its listener is set and is shown anchored to the pressed
        // button v.
        menu.inflate(R.menu.popup_album);
        menu.show();
    }
}
