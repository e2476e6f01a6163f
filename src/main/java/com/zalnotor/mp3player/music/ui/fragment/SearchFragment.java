/*
 * Runs a title search over the song library each time the query text changes or is submitted.
 * search trims the query, drops any pending load through the CompositeSubscription, and for
 * non-blank text asks SongLoader on an io thread for songs whose title matches a LIKE pattern;
 * showSongs then shows the header and list only when there are results. The first search("")
 * starts the page with both hidden, and onDestroyView drops any load still running.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.genres.ui.SongAdapter;
import app.music.player.core.loader.SongLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Searches the library as the user types: the songs whose titles hold the query, under their
 * heading. With no match the section is hidden, so an empty or unmatched query shows nothing.
 */
public class SearchFragment extends Fragment implements app.mvp.contract.SearchView {
    public SearchView searchView;
    public View songsHeader;
    public RecyclerView songsView;
    public SongAdapter songAdapter;
    /**
     * clear(), unlike unsubscribe(), leaves the composite usable, so each search can add a new
     * load after dropping the old one.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // Home goes back to the page the search was opened from.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        songsHeader = rootView.findViewById(R.id.search_songs_header);
        songsView = rootView.findViewById(R.id.search_songs);
        songsView.setLayoutManager(new LinearLayoutManager(activity));
        songAdapter = new SongAdapter(activity, -1);
        songsView.setAdapter(songAdapter);

        searchView = rootView.findViewById(R.id.search_view);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke searches; since search clears the earlier load first, only the
                // newest query's result reaches showSongs.
                search(newText);
                return true;
            }
        });
        // Starts from an empty result so the header and list are hidden before any typing.
        search("");
        return rootView;
    }

    /**
     * Shows the matches of this query; the results of an earlier query that are still loading are
     * dropped.
     */
    public void search(String query) {
        // Cleared before the blank check, so erasing the text also cancels a load that would
        // otherwise refill the list.
        subscriptions.clear();
        // Whitespace only, such as "  ", counts as empty.
        String text = query.trim();
        if (text.isEmpty()) {
            showSongs(new ArrayList<>());
            return;
        }
        Context context = getActivity().getApplicationContext();
        // Bound as an argument rather than pasted into the SQL; the "%" on both sides matches the
        // text anywhere, and SQLite's LIKE ignores ASCII case, so "love" matches "Lovely Day". A
        // typed % or _ still acts as a LIKE wildcard.
        String[] args = new String[]{"%" + text + "%"};
        // Matches come back ordered by TITLE_KEY.
        subscriptions.add(SongLoader.getSongs(context, MediaStore.Audio.Media.TITLE + " LIKE ?", args, MediaStore.Audio.Media.TITLE_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSongs));
    }

    public void showSongs(List<Song> songs) {
        songsHeader.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
        songsView.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
        songAdapter.setSongs(songs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a load still running so it can't reach the views of a destroyed layout.
        subscriptions.clear();
    }
}
