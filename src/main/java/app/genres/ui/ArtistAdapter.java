/*
 * Shows artist rows and ad rows from one list, taking the row kind from each item's type field.
 * Binding writes the name and a combined album and song count. It always sets the artist
 * placeholder image, since no artwork is loaded. A click stacks the artist's detail fragment over
 * the current one, so Back returns here.
 */
package app.genres.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.Helpers;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Artist;
import com.zalnotor.mp3player.music.ui.fragment.ArtistDetailFragment;

import app.utils.MediaUtils;

import java.util.List;

/**
 * The library's artists with their album and song counts, and the ad slots (type 2)
 * ArtistPresenterImpl puts between them. Tapping an artist opens its page in fragment_container.
 */
public class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the context for strings and placeholders, and is cast to AppCompatActivity on click
     * to reach its fragment manager.
     */
    public Activity activity;
    public List<Artist> artists;

    public ArtistAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setArtists(List<Artist> artists) {
        // Replaces the whole list and redraws every row; no per-item change is reported.
        this.artists = artists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return artists != null ? artists.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks an ad slot; every other type is an artist row.
        return artists.get(position).type == 2 ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Ad slots here reuse the album ad layouts, and the holder starts loading its ad in
            // its constructor.
            return new NativeAdViewHolder(parent, R.layout.ads_album, R.layout.ads_album, R.layout.ads_album_appnext);
        }
        return new ArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_artist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders need no binding.
        if (!(holder instanceof ArtistViewHolder)) {
            return;
        }
        ArtistViewHolder vh = (ArtistViewHolder) holder;
        Artist artist = artists.get(position);
        vh.nameView.setText(artist.name);
        // Two plural labels are built and fed into the library_artist_counts format. For example,
        // albumCount 3 and songCount 1 pick the plural forms for 3 and for 1.
        vh.countView.setText(activity.getString(R.string.library_artist_counts,
                MediaUtils.makeQuantityLabel(activity, R.plurals.library_album_count, artist.albumCount),
                MediaUtils.makeQuantityLabel(activity, R.plurals.Nsongs, artist.songCount)));
        vh.artView.setImageDrawable(Helpers.getArtistPlaceholder(activity));
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView artView;
        public TextView nameView;
        public TextView countView;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            artView = (ImageView) itemView.findViewById(R.id.image);
            nameView = (TextView) itemView.findViewById(R.id.text_item_title);
            countView = (TextView) itemView.findViewById(R.id.text_item_subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Artist artist = artists.get(getAdapterPosition());
            AppCompatActivity hostActivity = (AppCompatActivity) activity;
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            // The current container fragment is hidden, not removed, so Back pops this transaction
            // and shows the list again with its state.
            transaction.hide(hostActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.add(R.id.fragment_container, ArtistDetailFragment.newInstance(artist.id, artist.name, false, null));
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }
}
