/*
 * Lists one artist's albums as title-and-cover cards, all of one row kind. setAlbums swaps in the
 * list and redraws. Binding loads each cover through Glide, keyed by album id. A click stacks the
 * album's detail fragment over the artist page with a back-stack entry.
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
 * The albums on an artist's page. Tapping one opens its album page in fragment_container.
 */
public class ArtistAlbumAdapter extends RecyclerView.Adapter<ArtistAlbumAdapter.AlbumViewHolder> {
    /**
     * Glide's context and, on click, the AppCompatActivity whose fragment manager is used.
     */
    public Activity activity;
    public List<Album> albums;

    public ArtistAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before setAlbums, shows no rows.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not read.
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        holder.titleView.setText(album.title);
        RequestBuilder<Drawable> request = Glide.with(activity).load(MediaUtils.getAlbumArtUri(album.id));
        // Rows whose album id has no readable art keep the placeholder, which also shows while the
        // art loads.
        request.placeholder(Helpers.getAlbumPlaceholder(activity));
        request.error(Helpers.getAlbumPlaceholder(activity));
        request.into(holder.artView);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView artView;
        public TextView titleView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            artView = (ImageView) itemView.findViewById(R.id.artist_album_art);
            titleView = (TextView) itemView.findViewById(R.id.artist_album_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position picks the album, so a row that moved since
            // binding still opens the right one.
            Album album = albums.get(getAdapterPosition());
            AppCompatActivity hostActivity = (AppCompatActivity) activity;
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            // The artist page is hidden rather than removed. Because the hide and the add sit in
            // one transaction on the back stack, Back reverses both in one step.
            transaction.hide(hostActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.add(R.id.fragment_container, AlbumDetailFragment.newInstance(album.id, album.title, false, null));
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }
}
