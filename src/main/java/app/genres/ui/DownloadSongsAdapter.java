/*
 * Shows a list of downloadable songs in a RecyclerView, with an optional loading row at the end.
 * setItems swaps in a new list. addLoadingFooter appends a blank DownloadSongs and sets
 * hasLoadingFooter, so getItemViewType reports type 0 for the last position and onCreateViewHolder
 * inflates the loading layout for it. removeLoadingFooter takes that entry out again. Song rows
 * load their art with Glide and open a detail screen with the whole list and the tapped position.
 */
package app.genres.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.view.layout.ViewInflater;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;
import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class DownloadSongsAdapter  extends RecyclerView.Adapter {

    public Context context;
    public List<DownloadSongs> songs;
    /**
     * True while the last entry of songs is the blank one added by addLoadingFooter;
     * getItemViewType reads it.
     */
    public boolean hasLoadingFooter = false;

    /**
     * Starts with an empty list, so addLoadingFooter can append before any setItems call.
     */
    public DownloadSongsAdapter(Context applicationContext) {
        this.context = applicationContext;
        songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Guards a null list; setItems ignores null input, so it never assigns one.
        return songs == null ? 0 : songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 0 is the loading footer and type 1 a song row, matching getItemViewType; any other
        // type leaves vh null.
        switch (viewType) {
            case 0:
                vh = new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.layout_loading, parent, false));
                break;
            case 1:
                View view1 = ViewInflater.inflate(parent, R.layout.item_list_linear_layout_item, parent, false);
                vh = new SongViewHolder(view1);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BindableViewHolder) holder).bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the placeholder that addLoadingFooter appends as the last entry.
        if (hasLoadingFooter && position == songs.size() - 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Null or empty input is ignored and the current list stays. A given list is kept by
     * reference, so the footer methods later add to and remove from that same list.
     */
    public void setItems(List<DownloadSongs> listItems) {
        if (listItems != null && listItems.size() != 0) {
            songs = listItems;
            notifyDataSetChanged();
        }
    }

    public class SongViewHolder extends BindableViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView subtitle2View;
        public ImageView albumArt;
        public ImageView popupMenu;
        public RelativeLayout rootLayout;


        public SongViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.text_item_title);
            subtitleView = (TextView) view.findViewById(R.id.text_item_subtitle);
            subtitle2View = (TextView) view.findViewById(R.id.text_item_subtitle_2);
            albumArt = (ImageView) view.findViewById(R.id.image);
            popupMenu = (ImageView) view.findViewById(R.id.popup_menu);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
        }


        @Override
        public void bind(final int position) {
            DownloadSongs song = songs.get(position);
            // The menu icon is hidden in every row of this list.
            popupMenu.setVisibility(View.GONE);
            RequestBuilder<Drawable> request = Glide.with(context).load(song.getImage());
            request.placeholder(R.drawable.icon_singer_dark);
            // DATA caches the fetched original image on disk, not the resized result.
            request.diskCacheStrategy(DiskCacheStrategy.DATA);
            request.into(albumArt);
            titleView.setText(song.getName());
            subtitleView.setText(song.getArtist_name());
            subtitle2View.setText(song.getAlbum_name());
            // The click passes the position captured at bind time and the whole list, so the
            // detail screen can start at that song; tapping the third row sends position 2.
            rootLayout.setOnClickListener((View v) -> context
                    .startActivity(OnlineSongPlayDetailsActivity.createIntent(context, songs, position)));
        }

        @Override
        public void unbind() {

        }
    }

    public class LoadingViewHolder extends BindableViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }

        @Override
        public void unbind() {

        }
    }

    /**
     * The blank entry counts as one more item. With five songs it lands at index 5, and
     * getItemViewType then gives that position type 0.
     */
    public void addLoadingFooter() {
        hasLoadingFooter = true;
        songs.add(new DownloadSongs());
        int position = songs.size() - 1;
        notifyItemInserted(position);
    }

    /**
     * Takes whatever is last in the list, so it expects to follow addLoadingFooter; the flag is
     * cleared before the entry is removed.
     */
    public void removeLoadingFooter() {
        hasLoadingFooter = false;
        int position = songs.size() - 1;
        DownloadSongs item = songs.get(position);

        if (item != null) {
            songs.remove(position);
            notifyItemRemoved(position);
        }
    }

}
