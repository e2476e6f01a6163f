/*
 * Shows a play queue of downloaded songs, with a remove button on each row and a marker on the
 * now-playing row. The song list, queueIds (parsed from each song's id) and nowPlayingPosition are
 * shared state that a row removal keeps in step. Once a Palette swatch is set, rows take its text
 * colors and the marker takes a contrasting color. Tapping a row hands its song to the
 * DownloadCallback after a short delay, then refreshes the old and the new now-playing rows and
 * moves the marker.
 */
package app.genres.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;
import app.utils.Helpers;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;

import app.ui.download.DownloadCallback;
import app.support.view.layout.ViewInflater;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public List<DownloadSongs> songs;
	public AppCompatActivity context;
	public DownloadCallback queueListener;
	/**
	 * Index in songs of the row marked as playing; a removal above it shifts it down by one.
	 */
	public int nowPlayingPosition;
	/**
	 * Null until a caller sets it; while it is null, onBindViewHolder leaves the text colors and
	 * the marker untouched.
	 */
	public Palette.Swatch palette;
	/**
	 * The song ids in list order, rebuilt by toIdArray whenever a row is removed.
	 */
	public long[] queueIds;

	public QueueAdapter(AppCompatActivity context, List<DownloadSongs> songs, int nowPlayingPos, DownloadCallback ls) {
		// A null list becomes an empty one, so getItemCount and toIdArray need no null checks.
		this.songs = songs == null ? new ArrayList<>() : songs;
		this.context = context;
		this.nowPlayingPosition = nowPlayingPos;
		// Every song id must parse as a long here, or Long.parseLong throws NumberFormatException
		// and the constructor fails.
		queueIds = toIdArray();
		this.queueListener = ls;
	}

	@Override
	public int getItemCount() {
		return songs.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewInflater.inflate(parent, R.layout.item_list_linear_layout_item, parent, false);
		return new QueueViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		QueueViewHolder vh = ((QueueViewHolder) holder);
		DownloadSongs song = songs.get(position);

		vh.titleView.setText(song.getName());
		vh.subtitleView.setText(song.getArtist_name());
		vh.subtitle2View.setText(song.getAlbum_name());

		if (palette != null) {
			vh.titleView.setTextColor(palette.getBodyTextColor());
			vh.subtitleView.setTextColor(palette.getTitleTextColor());
			vh.subtitle2View.setTextColor(palette.getTitleTextColor());
			if (nowPlayingPosition == position) {
				vh.nowPlayingIndicator.setVisibility(View.VISIBLE);
				vh.nowPlayingIndicator.setBackgroundColor(Helpers.getContrastColor(palette.getRgb()));
			} else {
				vh.nowPlayingIndicator.setVisibility(View.GONE);
			}
		}

		RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext()).load(song.getImage());
		request.placeholder(Helpers.getAlbumPlaceholder(context));
		// The same placeholder shows while loading and, as Glide's fallback, when the image source
		// is null.
		request.fallback(Helpers.getAlbumPlaceholder(context));
		request.centerCrop();

		request.into(vh.albumArt);
	}

	/**
	 * Parses each song's string id in list order; ids "7" and "12" give {7, 12}, and an id that is
	 * not a decimal long throws.
	 */
	public long[] toIdArray() {
		long[] songIds = new long[songs.size()];
		int i = 0;
		for (DownloadSongs song : songs) {
			songIds[i++] = Long.parseLong(song.getId());
		}
		return songIds;
	}

	public class QueueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView titleView;
		public TextView subtitleView;
		public TextView subtitle2View;
		public ImageView albumArt;
		public ImageView popupMenu;
		public View nowPlayingIndicator;

		public QueueViewHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.text_item_title);
			subtitleView = (TextView) view.findViewById(R.id.text_item_subtitle);
			subtitle2View = (TextView) view.findViewById(R.id.text_item_subtitle_2);
			albumArt = (ImageView) view.findViewById(R.id.image);
			popupMenu = (ImageView) view.findViewById(R.id.popup_menu);
			nowPlayingIndicator = view.findViewById(R.id.now_playing_indicator);
			// Each row's menu icon becomes a clear icon that removes the row.
			popupMenu.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clear_white_36dp));
			popupMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A second tap while the row animates out finds it gone already.
					if (getAdapterPosition() == RecyclerView.NO_POSITION) {
						return;
					}
					// The online list and queueIds change at the same index before the row is
					// removed from view, so the two stay aligned.
					outer().songs.remove(getAdapterPosition());
					queueIds = toIdArray();
					// a row above the playing one moves it up a place
					if (getAdapterPosition() < nowPlayingPosition) {
						nowPlayingPosition--;
					}
					// No notification has been sent yet, so getAdapterPosition still gives the old
					// index for the list removal, the check and this call. Example: removing row 1
					// while row 3 plays drops song 1, sets nowPlayingPosition to 2 and animates
					// row 1 out.
					outer().notifyItemRemoved(getAdapterPosition());
				}
			});
			// A tap anywhere else on the row plays it, through onClick below.
			view.setOnClickListener(this);
		}

		QueueAdapter outer() {
			return QueueAdapter.this;
		}

		@Override
		public void onClick(View v) {
			// Handler() binds to the looper of the calling UI thread, so both runnables run there:
			// the callback after 100 ms, and the row refresh 50 ms after that.
			new android.os.Handler().postDelayed(
					new Runnable() {
						@Override
						public void run() {
							QueueViewHolder vh = QueueViewHolder.this;
							// The position is read when the runnable runs, not at tap time.
							vh.outer().queueListener.onSongDownloaded(songs.get(getAdapterPosition()), getAdapterPosition());
							// Refresh the old and the new now-playing rows shortly after playback switches
							new android.os.Handler().postDelayed(
									new Runnable() {
										@Override
										public void run() {
											// Both redraws happen after this runnable ends, when
											// nowPlayingPosition already points at the tapped row.
											// Example: with row 4 playing, tapping row 1 redraws
											// rows 4 and 1, so row 4 loses the marker and row 1
											// gains it.
											outer().notifyItemChanged(nowPlayingPosition);
											QueueViewHolder vhNew = QueueViewHolder.this;
											vhNew.outer().notifyItemChanged(getAdapterPosition());
											vhNew.outer().nowPlayingPosition = getAdapterPosition();
										}
									}, 50);
						}
					}, 100);
		}
	}
}
