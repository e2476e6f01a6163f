/*
 * Shows the music service's play queue in a bottom sheet. onCreateView inflates and binds the
 * views. onViewCreated sets the mode button from the service's shuffle and repeat modes, creates
 * the adapter, applies any stored swatch, and loads Song objects for the queue ids on an io
 * thread, delivering them on the main thread. onDestroyView ends that load. applyPalette may be
 * called before the views exist; it stores the swatch and onViewCreated applies it.
 */
package com.zalnotor.mp3player.music.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.Helpers;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalnotor.mp3player.music.MusicService;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.music.ipc.MusicUtils;
import app.music.player.core.loader.SongLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The local play queue as a bottom sheet: the queue's songs (a tap plays one), the play-mode
 * button and clear-all, coloured from the playing song's palette.
 */
public class PlayqueueDialog extends BottomSheetDialogFragment {

    public TextView tvPlayMode;
    public ImageView ivPlayMode;
    public ImageView clearAll;
    public RecyclerView recyclerView;
    public LinearLayout root;

    /**
     * Records the mode shown when the sheet opened; only onViewCreated sets it.
     */
    public PlayMode playMode;
    public Palette.Swatch palette;
    public SongsAdapter adapter;
    public Subscription subscription;

    public enum PlayMode {
        REPEATALL, CURRENT, SHUFFLE
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_play_queue, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // the button shows the service's current mode; its clicks cycle from there
        if (MusicUtils.getShuffleMode() != MusicService.SHUFFLE_NONE) {
            // Shuffle takes precedence: any shuffle mode other than SHUFFLE_NONE shows shuffle,
            // whatever the repeat mode is.
            playMode = PlayMode.SHUFFLE;
            ivPlayMode.setImageResource(R.drawable.ic_list_shuffle);
            tvPlayMode.setText(R.string.shuffle_all);
        } else if (MusicUtils.getRepeatMode() == 1) {
            // Only repeat mode 1 shows repeat-current; any other value, for example 0 or 2, falls
            // through to repeat-all.
            playMode = PlayMode.CURRENT;
            ivPlayMode.setImageResource(R.drawable.ic_one_shot);
            tvPlayMode.setText(R.string.repeat_current);
        } else {
            playMode = PlayMode.REPEATALL;
            ivPlayMode.setImageResource(R.drawable.ic_list_repeat);
            tvPlayMode.setText(R.string.repeat_all);
        }
        // The adapter must exist before applyPalette runs, because with root bound that method
        // passes the text colour to it.
        adapter = new SongsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Applies a swatch stored by an earlier call made before the views existed. A null swatch
        // leaves the layout's colours.
        applyPalette(palette);
        // the queue's order (repeats included) is kept
        subscription = SongLoader.songsWithIds(getContext(), MusicUtils.getQueue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(songs -> adapter.setSongs(songs));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the queue load, so a late result cannot reach an adapter whose views are gone.
        subscription.unsubscribe();
    }

    public void applyPalette(Palette.Swatch palette) {
        if (palette == null) {
            return;
        }
        this.palette = palette;
        if (root != null) {
            // The text and icon colour is picked to contrast with the background colour, so rows
            // stay readable on any swatch.
            int textColor = Helpers.getContrastColor(palette.getRgb());
            root.setBackgroundColor(palette.getRgb());
            tvPlayMode.setTextColor(textColor);
            ivPlayMode.setColorFilter(textColor);
            clearAll.setColorFilter(textColor);
            adapter.setTextColor(textColor);
        }
    }

    public static class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.ViewHolder> {
        /**
         * Starts empty, so the list shows zero rows until the queue's songs arrive.
         */
        public List<Song> songs = new ArrayList<>();
        /**
         * Null means no palette yet, and rows keep the layout's own text colour.
         */
        public Integer textColor;

        public void setSongs(List<Song> songs) {
            // The list is replaced, not merged, and every row is redrawn.
            this.songs = songs;
            notifyDataSetChanged();
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_queue, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Song song = songs.get(position);
            holder.title.setText(song.title);
            holder.artist.setText(song.artistName);
            // The colour is applied only after a palette has set one; before that, rows keep the
            // layout default.
            if (textColor != null) {
                holder.title.setTextColor(textColor);
                holder.artist.setTextColor(textColor);
            }
            // the queue position of the row is the song to play
            holder.itemView.setOnClickListener(v -> MusicUtils.setQueuePosition(holder.getAdapterPosition()));
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView artist;

            /**
             * The row views are found once per holder, not on every bind.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.queue_song_title);
                artist = itemView.findViewById(R.id.queue_song_artist);
            }
        }
    }
}
