/*
 * Shows a list of online album or artist entries, each with an image and a name, in one of two row
 * layouts chosen by genreMode. setItems replaces the list when it is given a non-empty one,
 * addItems appends a page of entries, and both refresh the whole view. While hasLoadingFooter is
 * set, the last position is drawn with the loading layout instead. Tapping a row opens the song
 * list for that entry, flagged as an album when it carries an artist id.
 */
package app.genres.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.view.layout.ViewInflater;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.model.OnlineAlbumArtist;
import com.zalnotor.mp3player.music.ui.activity.SongListActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class OnlineArtistAdapter extends RecyclerView.Adapter {

    public boolean hasLoadingFooter = false;
    public Context context;
    public List<OnlineAlbumArtist> artists = new ArrayList<>();
    /**
     * When true, rows use the genre-list layout and the first row gets no extra left inset.
     */
    public boolean genreMode = false;

    public OnlineArtistAdapter(Context applicationContext, boolean genreMode) {
        this.genreMode = false;
        this.context = applicationContext;
        this.genreMode = genreMode;
        long[] ids = new long[artists.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Long.parseLong(artists.get(i).getId());
        }

    }

    @Override
    public int getItemCount() {
        // Includes every entry, so while hasLoadingFooter is set the last entry is drawn as the
        // footer and not as an artist.
        return artists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                vh = new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.layout_loading, parent, false));
                break;
            case 1:
                // Both layouts go to ArtistViewHolder, so each needs views with the ids image,
                // name and rootLayout.
                if (genreMode) {
                    View view0 = ViewInflater.inflate(parent, R.layout.list_item_genre_list, parent, false);
                    vh = new ArtistViewHolder(view0);
                } else {
                    View view = ViewInflater.inflate(parent, R.layout.list_item_song, parent, false);
                    vh = new ArtistViewHolder(view);
                }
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
        // Type 0 draws the last entry as the loading row; that entry is still counted by
        // getItemCount.
        if (hasLoadingFooter && position == artists.size() - 1) {
            return 0;
        }
        return 1;
    }


    public class ArtistViewHolder extends BindableViewHolder {
        public ImageView avatar;
        public TextView nameView;
        public LinearLayout rootLayout;

        public ArtistViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.image);
            nameView = (TextView) view.findViewById(R.id.name);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        }

        @Override
        public void bind(final int position) {
            OnlineAlbumArtist artist = artists.get(position);
            // Only outside genre mode does the first row get a wider left inset: 32 against 0 for
            // the other rows, in raw pixels as setPadding takes them.
            if (genreMode ==false && position == 0) {
                rootLayout.setPadding(32, 0, 8, 0);
            } else {
                rootLayout.setPadding(0, 0, 8, 0);
            }
            RequestBuilder<Drawable> request = Glide.with(context).load(artist.getImage());
            request.placeholder(R.drawable.icon_singer_dark);
            request.diskCacheStrategy(DiskCacheStrategy.DATA);
            request.into(avatar);
            nameView.setText(artist.getName());
            // The listener looks up the entry by getAdapterPosition at click time, not by the
            // bound position, so it follows rows that have moved since binding.
            rootLayout.setOnClickListener((View v) -> {
                boolean isAlbum = true;
                // An entry with a null artist id opens as a non-album, and one with any artist id
                // opens as an album.
                if (artists.get(getAdapterPosition()).getArtist_id() == null) {
                    isAlbum = false;
                }
                Intent intent = SongListActivity.createAlbumIntent(context, artists.get(getAdapterPosition()).getName(), artists.get(getAdapterPosition()).getId(), isAlbum);
                context.startActivity(intent);
            });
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
     * Null or empty input keeps the current list. A non-empty list is kept by reference, and later
     * addItems calls append into it.
     */
    public void setItems(List<OnlineAlbumArtist> artists) {
        if (artists != null && artists.size() != 0) {
            this.artists = artists;
            notifyDataSetChanged();
        }
    }

    public void addItems(List<OnlineAlbumArtist> album) {
        // album must not be null; its size is logged before the append.
        Log.d("postItems ----> ", String.valueOf(album.size()));
        // Appends after the existing entries, and the full refresh redraws the rows that were
        // already shown as well.
        this.artists.addAll(album);
        notifyDataSetChanged();
    }

}
