/*
 * Shows album rows and ad rows from one list, picking the row kind from each item's type field.
 * setAlbums swaps in a new list and redraws every row. Binding fills titles and loads cover art
 * through Glide. A click pushes the album's detail fragment over the current one, so Back returns
 * to the list.
 */
package app.genres.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.Helpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.ui.fragment.AlbumDetailFragment;

import app.utils.MediaUtils;

import java.util.List;

/**
 * The library's albums, with the ad slots (type 2) AlbumPresenterImpl puts between them. Tapping an
 * album opens its page in fragment_container.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as Glide's context and, on click, is cast to AppCompatActivity to reach its fragment
     * manager, so it must be one.
     */
    public Activity activity;
    /**
     * Null until setAlbums is called; the count is then 0, so no other method reads it.
     */
    public List<Album> albums;

    public AlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums != null ? albums.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 2 gives a normal album row (1).
        return albums.get(position).type == 2 ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // The album ad layouts serve the admob and facebook slots alike, and the holder loads
            // its ad as it is built.
            return new NativeAdViewHolder(parent, R.layout.ads_album, R.layout.ads_album, R.layout.ads_album_appnext);
        }
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows filled themselves when they were created, so there is nothing to bind.
        if (!(holder instanceof AlbumViewHolder)) {
            return;
        }
        AlbumViewHolder vh = (AlbumViewHolder) holder;
        Album album = albums.get(position);
        vh.titleView.setText(album.title);
        vh.artistView.setText(album.artistName);
        RequestBuilder<Drawable> request = Glide.with(activity).load(MediaUtils.getAlbumArtUri(album.id));
        // The same placeholder shows while the art loads and when no art can be loaded for the
        // album id.
        request.placeholder(Helpers.getAlbumPlaceholder(activity));
        request.error(Helpers.getAlbumPlaceholder(activity));
        request.into(vh.artView);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView artView;
        public TextView titleView;
        public TextView artistView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            artView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.text_item_title);
            artistView = (TextView) itemView.findViewById(R.id.text_item_subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Album album = albums.get(getAdapterPosition());
            AppCompatActivity hostActivity = (AppCompatActivity) activity;
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            // Hiding rather than replacing keeps the list fragment and its state. The back-stack
            // entry undoes both the hide and the add on Back.
            transaction.hide(hostActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.add(R.id.fragment_container, AlbumDetailFragment.newInstance(album.id, album.title, false, null));
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }
}
