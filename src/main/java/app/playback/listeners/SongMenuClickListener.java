/*
 * Opens the now-playing overflow popup anchored on the clicked view and handles its items. The
 * go-to-album and go-to-artist items finish this screen, read ids and names from MusicUtils and
 * its bound service, dismiss the notice, open the detail screen and request an interstitial. The
 * share, delete, equalizer and ringtone items hand off to MediaUtils, EqualizerLauncher or the
 * activity.
 */
package app.playback.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;
import com.zalnotor.mp3player.music.ui.activity.ArtistDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.music.ipc.IListenerService;
import app.music.ipc.MusicUtils;
import app.util.EqualizerLauncher;
import app.utils.MediaUtils;

public class SongMenuClickListener implements View.OnClickListener {
    public final MusicPlayDetailsActivity activity;

    public SongMenuClickListener(MusicPlayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu p = new PopupMenu(activity.getContext(), v);

        p.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.popup_song_goto_album:
                        // This screen finishes before the album screen starts. The album name
                        // stays null when the service is unbound or the remote call fails.
                        activity.finish();

                        // The local c holds the activity as a plain Activity and is reused by the
                        // artist case, since all cases of a switch share one scope.
                        Activity c = activity;
                        long albumId = MusicUtils.getCurrentAlbumId();
                        String albumartistName = null;
                        IListenerService service = MusicUtils.service;
                        if (service != null) {
                            try {
                                albumartistName = service.getAlbumName();
                            } catch (RemoteException ignored) {
                            }
                        }
                        MediaUtils.dismissNotice();
                        boolean useId = false;
                        // The album id, the possibly null album name, useId false and a null last
                        // argument are passed to createIntent.
                        Intent intent = AlbumDetailActivity.createIntent(c, albumId, albumartistName, useId, null);
                        c.startActivity(intent);
                        // Both navigation cases end the same way, with showInterstitialAd(3) after
                        // the detail screen starts.
                        activity.adManager.showInterstitialAd(3);
                        break;
                    case R.id.popup_song_goto_artist:
                        activity.finish();
                        c = activity;
                        // The artist id stays -1 when the service is unbound or getArtistId throws
                        // RemoteException; the artist name comes from MusicUtils either way.
                        long artistId = -1L;
                        service = MusicUtils.service;
                        try {
                            if (service != null) {
                                artistId = service.getArtistId();
                            }
                        } catch (RemoteException ignored) {

                        }
                        String artistName = MusicUtils.getCurrentArtist();
                        MediaUtils.dismissNotice();
                        intent = ArtistDetailsActivity.createIntent(c, artistId, artistName, false, null);
                        c.startActivity(intent);
                        activity.adManager.showInterstitialAd(3);
                        break;
                    case R.id.popup_song_share:
                        MediaUtils.shareTrack(MusicUtils.getCurrentAudioId(), activity);
                        break;
                    case R.id.popup_song_delete:
                        // A one-element array holds the current audio id, since showDeleteDialog
                        // takes the songs as a long array.
                        long[] list = new long[1];
                        list[0] = MusicUtils.getCurrentAudioId();
                        MediaUtils.showDeleteDialog(activity.getContext(), MusicUtils.getTitle(), list, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        });
                        break;

                    case R.id.action_equalizer:
                        EqualizerLauncher.launch(activity);
                        break;
                    case R.id.popup_song_set_as_ringtone:
                        // The path refresh and setAsRingtone run only from API 23 on; the toast
                        // after the if shows on every version.
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            // the song playing now, which may have changed since the screen opened
                            activity.currentPath = activity.getAudioPath();
                            activity.setAsRingtone( activity, activity.currentPath);
                        }

                        Toast.makeText(activity, "Ringtone set", Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning false reports the click to PopupMenu as not consumed.
                return false;
            }
        });
        // The menu resource supplies the item ids the switch above checks.
        p.inflate(R.menu.menu_now_playing);
// show the popup menu.
        p.show();
    }
}
