/*
 * Shows local songs mixed with ad slots (type 2) in a RecyclerView and plays the album queue when
 * a song row is tapped. setSongs stores the list and rebuilds songIds, which holds real songs
 * only; songIndex turns a row position into an index in songIds by skipping the ad slots above it.
 * Each bound song row gets its duration, its album art, an accent title color if it is the current
 * track, and a popup menu handled by SongPopupMenuListener. setAsRingtone sets a song as the
 * ringtone when settings may be written, or opens the system screen that grants that permission.
 */
package app.genres.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;
import app.utils.Helpers;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.music.ipc.MusicUtils;
import app.music.player.core.permissions.PermissionHelper;
import app.utils.MediaUtils;
import app.support.view.layout.ViewInflater;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter {

	public Activity activity;
	public List<Song> songs;
	/**
	 * Ids of the non-ad rows in list order. Only setSongs and the delete callback in
	 * SongPopupMenuListener rebuild it.
	 */
	public long[] songIds;
	/**
	 * Passed to MusicUtils.playAll on each tap as the queue's source album.
	 */
	public long albumId;


	public SongAdapter(Activity activity, long albumId) {
		this.activity = activity;
		this.albumId = albumId;
	}

	@Override
	public int getItemCount() {
		// Zero before the first setSongs call, while songs is still null.
		return songs != null ? songs.size() : 0;
	}

	/**
	 * Type 2 is an ad slot the songs presenter put between the songs; every other row is a song.
	 */
	@Override
	public int getItemViewType(int position) {
		return songs.get(position).type == 2 ? 2 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 2) {
			// Ad rows get their own holder, built with three layouts, and onBindViewHolder binds
			// nothing for them.
			return new NativeAdViewHolder(parent, R.layout.ads_song, R.layout.ads_genre_facebook, R.layout.ads_genre_appnext);
		}
		View view0 = ViewInflater.inflate(parent, R.layout.item_list_linear_layout_item, parent, false);
		return new SongViewHolder(view0);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof NativeAdViewHolder) {
			return;
		}
		SongViewHolder vh = (SongViewHolder) holder;
		Song song = songs.get(position);
		vh.titleView.setText(song.title);
		vh.subtitleView.setText(song.artistName);
		vh.subtitle2View.setText(song.albumName);
		// The duration is divided by 1000 before formatting, so 185000 goes in as 185.
		vh.durationView.setText(MediaUtils.formatDuration(activity,song.duration / 1000));

		// The art comes from the album art URI built from the song's album id.
		RequestBuilder<Drawable> request = Glide.with(activity).load(MediaUtils.getAlbumArtUri(song.albumId).toString());
		request.diskCacheStrategy(DiskCacheStrategy.DATA);
		request.placeholder(Helpers.getAlbumPlaceholder(activity));
		request.centerCrop();
		request.into(vh.albumArt);

		// The current track's title is drawn in the accent color. Every other row gets the primary
		// color back, since holders are reused.
		if (MusicUtils.getCurrentAudioId() == song.id) {
			vh.titleView.setTextColor(Helpers.getAccentColor(activity));
		} else {
			vh.titleView.setTextColor(Helpers.getTextColorPrimary(activity));
		}

		// A new listener is made on each bind and keeps the position as bound now.
		vh.popupMenu.setOnClickListener(new SongPopupMenuListener(this, position, vh));
	}

	/**
	 * The ids of the songs, without the ad slots, so that the play queue holds songs only.
	 */
	public long[] getSongIds() {
		int len = getItemCount();
		// The array size is the song count: songIndex(len) is len less all ad slots. Six rows with
		// ads at 2 and 5 give 4 ids, taken from rows 0, 1, 3 and 4.
		long[] ret = new long[songIndex(len)];
		for (int i = 0, n = 0; i < len; i++) {
			if (songs.get(i).type != 2)
				ret[n++] = songs.get(i).id;
		}
		return ret;
	}

	/**
	 * Where the row at this position sits in songIds: its position less the ad slots above it.
	 */
	public int songIndex(int position) {
		int index = position;
		// With ads at rows 2 and 5, position 4 gives 4 - 1 = 3, the fourth song.
		for (int i = 0; i < position; i++) {
			if (songs.get(i).type == 2)
				index--;
		}
		return index;
	}

	/**
	 * Shows these songs and keeps their ids in step, for the row clicks.
	 */
	public void setSongs(List<Song> songs) {
		// The list is kept by reference, so a removal made through it must be followed by a
		// songIds rebuild, as the delete callback does.
		this.songs = songs;
		this.songIds = getSongIds();
		notifyDataSetChanged();
	}

	public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView titleView;
		public TextView subtitleView;
		public TextView subtitle2View;
		public ImageView albumArt;
		public ImageView popupMenu;
		public TextView durationView;

		public SongViewHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.text_item_title);
			subtitleView = (TextView) view.findViewById(R.id.text_item_subtitle);
			subtitle2View = (TextView) view.findViewById(R.id.text_item_subtitle_2);
			albumArt = (ImageView) view.findViewById(R.id.image);
			popupMenu = (ImageView) view.findViewById(R.id.popup_menu);
			durationView = (TextView) view.findViewById(R.id.songDuration);
			view.setOnClickListener(this);

		}

		SongAdapter outer() {
			return SongAdapter.this;
		}

		@Override
		public void onClick(View v) {
			// After 100 ms the queue is built from songIds and starts at the tapped song's index
			// among songs only; with an ad at row 2, tapping row 4 starts at index 3.
			new android.os.Handler().postDelayed(
					new Runnable() {
						@Override
						public void run() {
							SongViewHolder vh = SongViewHolder.this;
								MusicUtils.playAll(vh.outer().songIds, vh.outer().songIndex(vh.getAdapterPosition()), albumId, MediaUtils.Source.Album, false);
						}
					}, 100);
		}
	}

	public void setAsRingtone(final Context context, final String path) {
		// Either the permission check or Settings.System.canWrite is enough to set the ringtone at
		// once and show a toast.
		if (PermissionHelper.hasPermission("android.permission.WRITE_SETTINGS") || Settings.System.canWrite(context)) {
			MediaUtils.setRingtone(context, path);
			Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show();
		} else {
			if (PermissionHelper.hasPermission("android.permission.WRITE_SETTINGS")) {
				setAsRingtone(activity, path);
			} else {
				// Both branches open the system write-settings screen for this package with
				// request code 2, so the result returns to the activity's onActivityResult.
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity,android.Manifest.permission.WRITE_SETTINGS)) {
					Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
							Uri.fromParts("package", activity.getPackageName(), null));
					if (canResolveIntent(activity, intent)) {
						activity.startActivityForResult(intent, 2);
					} else {
						Toast.makeText(activity, "No app found to handle settings write permission",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
							Uri.fromParts("package", activity.getPackageName(), null));
					if (canResolveIntent(activity, intent)) {
						activity.startActivityForResult(intent, 2);
					} else {
						Toast.makeText(activity, "No app found to handle settings write permission",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			Log.d("SonListAdapter", "Write Permission Not Granted on mashmallow+");
		}
	}

	/**
	 * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, that is, one
	 * that accepts the default category.
	 */
	public static boolean canResolveIntent(Context context, Intent intent) {
		return context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
				.size() > 0;
	}
}
