package app.music.player.core.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.activity.SongListActivity;

import app.support.view.layout.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Online genre names, as tiles of a grid (gridMode) or of a horizontal row. A tile opens the
 * genre's songs; the name is both the tag asked for and the screen's title.
 */
public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    public Context context;
    public boolean gridMode;
    public List<String> genres = new ArrayList<>();

    public GenreAdapter(Context context, boolean gridMode) {
        this.context = context;
        this.gridMode = gridMode;
    }

    /**
     * A null list is ignored and the current tiles stay.
     */
    public void setItems(List<String> genres) {
        if (genres != null) {
            this.genres = genres;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenreViewHolder(ViewInflater.inflate(parent,
                gridMode ? R.layout.list_item_online_genre : R.layout.list_item_online_genre_row, parent, false));
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        holder.name.setText(genres.get(position));
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;

        public GenreViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String genre = genres.get(getAdapterPosition());
            context.startActivity(SongListActivity.createGenreIntent(context, genre, genre));
        }
    }
}
