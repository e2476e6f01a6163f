/*
 * Lists playlists by name with a plural song count; each row carries a popup button. setPlaylists
 * swaps the list and redraws. Binding gives the popup button a listener that remembers the row's
 * position. Tapping the row itself stacks the playlist's song fragment over the current one with a
 * back-stack entry.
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

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Playlist;
import com.zalnotor.mp3player.music.ui.fragment.PlaylistSongsFragment;

import app.utils.MediaUtils;

import java.util.List;

/**
 * The device's playlists with their song counts. Tapping a playlist opens its songs in
 * fragment_container; its popup is PlaylistPopupClickListener.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    /**
     * Used as the context, and cast to AppCompatActivity when a row is clicked.
     */
    public Activity activity;
    /**
     * Read directly by PlaylistPopupClickListener, which looks up its playlist here by position.
     */
    public List<Playlist> items;

    public PlaylistAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setPlaylists(List<Playlist> playlists) {
        this.items = playlists;
        // Every row rebinds, so each popup listener is rebuilt with a current position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        Playlist playlist = items.get(position);
        holder.nameView.setText(playlist.name);
        holder.countView.setText(MediaUtils.makeQuantityLabel(activity, R.plurals.Nsongs, playlist.songCount));
        // A fresh listener on each bind replaces the one a recycled row held, so its stored
        // position matches this bind.
        holder.popupMenu.setOnClickListener(new PlaylistPopupClickListener(this, position));
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView countView;
        public ImageView popupMenu;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.playlist_name);
            countView = (TextView) itemView.findViewById(R.id.playlist_song_count);
            popupMenu = (ImageView) itemView.findViewById(R.id.popup_menu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the popup, the row click reads the position live.
            Playlist playlist = items.get(getAdapterPosition());
            AppCompatActivity hostActivity = (AppCompatActivity) activity;
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            // The playlists fragment is hidden, not removed, and the transaction goes on the back
            // stack so Back shows it again.
            transaction.hide(hostActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.add(R.id.fragment_container, PlaylistSongsFragment.newInstance(playlist.id, playlist.name));
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }
}
