/*
 * Helpers over the MediaStore audio tables that the song menus call. Adding to a playlist takes
 * two chained dialogs: addToPlaylist(Activity) shows a list whose item 0 means a new playlist,
 * createPlaylist inserts that playlist, and both end in the private addToPlaylist, which appends
 * after the highest play order. Deleting asks first, then removes the songs from the bound
 * service's queue, the library rows and the files, in that order. The playlist and delete paths
 * report through showNotice, which keeps a single static toast, so a new notice cancels the one
 * still showing.
 */
package app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.data.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.music.ipc.IListenerService;
import app.music.ipc.MusicUtils;
import app.player.music.core.favorites.FavouriteManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Static helpers over the device's media library: album art, durations, playlists, deleting,
 * sharing and ringtones, plus the short notices these actions show.
 */
public class MediaUtils {

    /**
     * The toast of the last playlist or delete action; dismissNotice takes it off the screen.
     */
    private static Toast notice;

    /**
     * Where a queue of songs came from, handed to MusicUtils with the songs.
     */
    public enum Source {
        NA,
        Album
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isTransitionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Ads show once AdConfigActivity has stored the ad platform the remote config names.
     */
    public static boolean shouldShowAds(Context context) {
        // A null or an empty platform id both count as no platform, because TextUtils.isEmpty
        // treats them alike.
        return !TextUtils.isEmpty(ListenerApp.getShowPlatformId(context));
    }

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Seconds as m:ss, or h:mm:ss from one hour on; 215 gives 3:35.
     */
    public static String formatDuration(Context context, long secs) {
        // Integer division splits the total: 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 5
        // seconds, printed as 1:02:05.
        long hours = secs / 3600;
        long minutes = secs / 60 % 60;
        long seconds = secs % 60;
        if (hours == 0) {
            return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
    }

    public static String makeQuantityLabel(Context context, int pluralsRes, int count) {
        // count goes in twice: once to pick the plural form and once as the format argument that
        // fills the string's number.
        return context.getResources().getQuantityString(pluralsRes, count, count);
    }

    /**
     * Lists the device's playlists under a first "new playlist" item; the songs are added to the
     * playlist picked, or to a new one named in a second dialog.
     */
    public static void addToPlaylist(final Activity activity, final long[] ids) {
        // playlistIds and names stay aligned with an offset of one, because names already holds
        // the new-playlist entry at index 0.
        List<Long> playlistIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(activity.getString(R.string.new_playlist));
        // Playlists come back sorted by name, and columns 0 and 1 are the id and the name in the
        // projection's order.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME},
                null, null, MediaStore.Audio.Playlists.NAME);
        // With a null cursor the dialog offers only the new-playlist item.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                playlistIds.add(cursor.getLong(0));
                names.add(cursor.getString(1));
            }
            cursor.close();
        }
        // The ids are copied into a final long array so that the anonymous click listener can read
        // them.
        final long[] playlists = new long[playlistIds.size()];
        for (int i = 0; i < playlists.length; i++) {
            playlists[i] = playlistIds.get(i);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.add_to_playlist)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the new-playlist entry, and any other item maps to
                        // playlists[which - 1]; the third item (which 2) is the second playlist.
                        if (which == 0) {
                            createPlaylist(activity, ids);
                        } else {
                            addToPlaylist(activity, playlists[which - 1], ids);
                        }
                    }
                })
                .show();
    }

    private static void createPlaylist(final Activity activity, final long[] ids) {
        // The name field is built here and read back when OK is pressed.
        final EditText nameView = new EditText(activity);
        nameView.setHint(R.string.playlist_name);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.new_playlist)
                .setView(nameView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = nameView.getText().toString().trim();
                        // A name that is blank once trimmed closes the dialog and creates nothing.
                        if (name.length() == 0) {
                            return;
                        }
                        // MediaStore keeps these dates in seconds, so the millisecond clock is
                        // divided by 1000.
                        long now = System.currentTimeMillis() / 1000;
                        ContentValues values = new ContentValues(3);
                        values.put(MediaStore.Audio.Playlists.NAME, name);
                        values.put(MediaStore.Audio.Playlists.DATE_ADDED, now);
                        values.put(MediaStore.Audio.Playlists.DATE_MODIFIED, now);
                        Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
                        // When insert gives back no URI, no songs are added and no notice appears.
                        if (uri != null) {
                            addToPlaylist(activity, ContentUris.parseId(uri), ids);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Appends the songs after the playlist's last member, in the given order.
     */
    private static void addToPlaylist(Context context, long playlistId, long[] ids) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // playOrder stays 0 for an empty playlist. Otherwise the first row of the descending sort
        // holds the highest existing order, and the new songs start one above it.
        int playOrder = 0;
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Audio.Playlists.Members.PLAY_ORDER},
                null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                playOrder = cursor.getInt(0) + 1;
            }
            cursor.close();
        }
        ContentValues[] members = new ContentValues[ids.length];
        // Each song takes the next order in turn: with a highest existing order of 4 and three
        // ids, the songs get 5, 6 and 7.
        for (int i = 0; i < ids.length; i++) {
            members[i] = new ContentValues(2);
            members[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, ids[i]);
            members[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, playOrder + i);
        }
        // The notice reports the count that bulkInsert returns, and that count also picks the
        // plural form.
        int added = resolver.bulkInsert(uri, members);
        showNotice(context, context.getResources().getQuantityString(R.plurals.songs_added_to_playlist, added, added));
    }

    /**
     * Asks before deleting the songs. On the positive button the songs leave the play queue, the
     * media library and the storage, and then the callback runs.
     */
    public static void showDeleteDialog(final Context context, String name, final long[] ids, final MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // The song or group name fills the format argument of the title string.
        builder.title = context.getString(R.string.delete_song_title, name);
        builder.content(R.string.delete_song_content);
        builder.positiveText(R.string.delete_song);
        builder.negativeText(android.R.string.cancel);
        // The songs are deleted before the caller's callback runs, so the caller already sees the
        // changed library.
        builder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                deleteSongs(context, ids);
                callback.onClick(dialog, which);
            }
        };
        builder.show();
    }

    private static void deleteSongs(Context context, long[] ids) {
        // The selection gets one placeholder per id, so three ids give _id IN (?,?,?), with args
        // bound in the same order. The same selection and args serve both the path query and the
        // delete.
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        selection.append(')');
        ContentResolver resolver = context.getContentResolver();
        // The file paths have to be read before the rows are deleted, because afterwards the query
        // would match nothing.
        List<String> paths = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, selection.toString(), args, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // The queue step is skipped when no service is bound. The position is looked up again for
        // each id because every removal shifts the positions after it, and a RemoteException skips
        // only that id.
        IListenerService service = MusicUtils.service;
        if (service != null) {
            for (long id : ids) {
                try {
                    int position = service.indexOfTrack(id);
                    if (position >= 0) {
                        MusicUtils.removeFromQueue(position);
                    }
                } catch (RemoteException ignored) {
                }
            }
        }
        // The notice counts the library rows removed, not the files.
        int deleted = resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection.toString(), args);
        for (String path : paths) {
            // Rows with no stored path are skipped when removing files.
            if (path != null) {
                new File(path).delete();
            }
        }
        showNotice(context, context.getResources().getQuantityString(R.plurals.songs_deleted, deleted, deleted));
    }

    public static void removeFromFavorites(Context context, long[] ids) {
        FavouriteManager.getInstance(context).removeFavorites(ids);
    }

    public static void removeFromRecentlyPlayed(Context context, long[] ids) {
        PreferenceHelper.getInstance(context).removeSongIds(ids);
    }

    public static void shareTrack(long id, Activity activity) {
        // The song is shared as its MediaStore content URI under the generic audio type, through a
        // chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_song)));
    }

    /**
     * Marks the song at this path as a ringtone and makes it the default one. The callers show
     * their own toast afterwards.
     */
    public static void setRingtone(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        // The song's id is looked up by its file path. When the query fails or no row matches,
        // nothing changes.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                ContentValues values = new ContentValues(1);
                // The row is marked IS_RINGTONE first, and then the same URI becomes the default
                // ringtone.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
                resolver.update(uri, values, null, null);
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            }
        } finally {
            // The cursor closes in finally, even when update or setActualDefaultRingtoneUri
            // throws.
            cursor.close();
        }
    }

    private static void showNotice(Context context, CharSequence text) {
        // Cancelling the previous toast first keeps notices from queueing behind each other. The
        // application context keeps the toast from holding on to an activity.
        dismissNotice();
        notice = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        notice.show();
    }

    public static void dismissNotice() {
        if (notice != null) {
            notice.cancel();
            // Clearing the field after cancel makes a second dismissNotice do nothing.
            notice = null;
        }
    }
}
