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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.mvp.model.Artist;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.genres.ui.AlbumAdapter;
import app.genres.ui.ArtistAdapter;
import app.genres.ui.SongAdapter;
import app.music.player.core.loader.SongLoader;
import app.songs.AlbumListOnSubscribe;
import app.songs.ArtistListOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Searches the library as the user types: the songs, albums and artists whose names hold the
 * query, each kind under its own heading. A kind with no match is hidden, so an empty or unmatched
 * query shows nothing.
 */
public class SearchFragment extends Fragment implements app.mvp.contract.SearchView {
    public SearchView searchView;
    public View songsHeader;
    public View albumsHeader;
    public View artistsHeader;
    public RecyclerView songsView;
    public RecyclerView albumsView;
    public RecyclerView artistsView;
    public SongAdapter songAdapter;
    public AlbumAdapter albumAdapter;
    public ArtistAdapter artistAdapter;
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
        albumsHeader = rootView.findViewById(R.id.search_albums_header);
        artistsHeader = rootView.findViewById(R.id.search_artists_header);
        songsView = rootView.findViewById(R.id.search_songs);
        albumsView = rootView.findViewById(R.id.search_albums);
        artistsView = rootView.findViewById(R.id.search_artists);
        songsView.setLayoutManager(new LinearLayoutManager(activity));
        albumsView.setLayoutManager(new GridLayoutManager(activity, 2));
        artistsView.setLayoutManager(new LinearLayoutManager(activity));
        songAdapter = new SongAdapter(activity, -1);
        albumAdapter = new AlbumAdapter(activity);
        artistAdapter = new ArtistAdapter(activity);
        songsView.setAdapter(songAdapter);
        albumsView.setAdapter(albumAdapter);
        artistsView.setAdapter(artistAdapter);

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
                search(newText);
                return true;
            }
        });
        search("");
        return rootView;
    }

    /**
     * Shows the matches of this query; the results of an earlier query that are still loading are
     * dropped.
     */
    public void search(String query) {
        subscriptions.clear();
        String text = query.trim();
        if (text.isEmpty()) {
            showSongs(new ArrayList<>());
            showAlbums(new ArrayList<>());
            showArtists(new ArrayList<>());
            return;
        }
        Context context = getActivity().getApplicationContext();
        String[] args = new String[]{"%" + text + "%"};
        subscriptions.add(SongLoader.getSongs(context, MediaStore.Audio.Media.TITLE + " LIKE ?", args, MediaStore.Audio.Media.TITLE_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSongs));
        subscriptions.add(searchAlbums(context, args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAlbums));
        subscriptions.add(searchArtists(context, args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArtists));
    }

    public void showSongs(List<Song> songs) {
        showSection(songsHeader, songsView, songs.isEmpty());
        songAdapter.setSongs(songs);
    }

    public void showAlbums(List<Album> albums) {
        showSection(albumsHeader, albumsView, albums.isEmpty());
        albumAdapter.setAlbums(albums);
    }

    public void showArtists(List<Artist> artists) {
        showSection(artistsHeader, artistsView, artists.isEmpty());
        artistAdapter.setArtists(artists);
    }

    public static void showSection(View header, View list, boolean empty) {
        header.setVisibility(empty ? View.GONE : View.VISIBLE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }

    @SuppressWarnings("unchecked")
    public static Observable<List<Album>> searchAlbums(Context context, String[] args) {
        return Observable.defer(() -> Observable.create(new AlbumListOnSubscribe(context.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album", "artist", "artist_id", "numsongs", "minyear"},
                MediaStore.Audio.Albums.ALBUM + " LIKE ?", args, MediaStore.Audio.Albums.DEFAULT_SORT_ORDER))));
    }

    @SuppressWarnings("unchecked")
    public static Observable<List<Artist>> searchArtists(Context context, String[] args) {
        return Observable.defer(() -> Observable.create(new ArtistListOnSubscribe(context.getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "number_of_albums", "number_of_tracks"},
                MediaStore.Audio.Artists.ARTIST + " LIKE ?", args, MediaStore.Audio.Artists.DEFAULT_SORT_ORDER))));
    }
}
