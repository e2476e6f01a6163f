/*
 * Lists genre names passed in through the intent in a three-column grid. onCreate binds the views
 * with ButterKnife, then sets the toolbar as the action bar with an up arrow and the genres title.
 * It unwraps the list from the extra_album_list extra and hands it to a GenreAdapter, and an empty
 * list swaps the grid for the empty view. The menu is cleared, and the up arrow closes the screen.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import app.music.player.core.ui.adapter.GenreAdapter;
import app.playback.listeners.MainPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class GenreListActivity extends MainPlayerActivity {

    public GenreAdapter genreAdapter;

    public List<String> albumList;

    public FastScrollRecyclerView recyclerView;

    public View emptyView;

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_list);
        // This must run before setSupportActionBar, because toolbar, recyclerView and emptyView
        // stay null until the binding fills them.
        ButterKnife.bind(this);
        // Genre names have nothing to reload, so the layout's pull-to-refresh is off here.
        findViewById(R.id.refreshLayout).setEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.genres);

        albumList = new ArrayList<>();
        if (getIntent() != null) {
            // This unchecked cast replaces the empty list with whatever Parcels.unwrap returns for the
            // extra.
            albumList = (List<String>) Parcels.unwrap(getIntent().getParcelableExtra("extra_album_list"));
        }

        genreAdapter = new GenreAdapter(this, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(genreAdapter);
        genreAdapter.setItems(albumList);

        // A null list skips this branch and leaves the grid showing. Only a list of size zero
        // shows the empty view, and the grid is made INVISIBLE rather than GONE, so it keeps its
        // layout space.
        if (albumList!= null && albumList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home id is the up arrow enabled in onCreate, and it finishes the activity instead of
        // navigating to a parent screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
