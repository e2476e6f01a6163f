package com.zalnotor.mp3player.music.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;

import app.genres.ui.QueueAdapter;
import app.ui.download.DownloadCallback;

import java.util.List;

/**
 * The online player's song list as a bottom sheet. A tapped song is handed to listener, which plays
 * it. The online list plays in its own order, so the play-mode and clear row stays hidden.
 */
public class PlayOnlineQueueDialog extends BottomSheetDialogFragment {

    public TextView tvPlayMode;
    public ImageView ivPlayMode;
    public ImageView clearAll;
    public RecyclerView recyclerView;
    public LinearLayout root;
    public RelativeLayout clearLayout;

    public List<DownloadSongs> songs;
    public int position;
    public DownloadCallback listener;
    public Palette.Swatch palette;
    public QueueAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_play_online_queue, container, false);
        ButterKnife.bind(this, view);
        clearLayout.setVisibility(View.GONE);
        adapter = new QueueAdapter((AppCompatActivity) getActivity(), songs, position, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);
        applyPalette(palette);
        return view;
    }

    /**
     * A null swatch is ignored. Before the views exist the swatch is only kept for them.
     */
    public void applyPalette(Palette.Swatch palette) {
        if (palette == null) {
            return;
        }
        this.palette = palette;
        if (root != null) {
            root.setBackgroundColor(palette.getRgb());
            adapter.palette = palette;
            adapter.notifyDataSetChanged();
        }
    }
}
