/*
 * Builds the online page in onCreateView: six chart buttons, a genre row filled at once from a
 * string array, and an artist row filled later. The artist row needs a client id. loadClientIds
 * therefore fetches the id list first and then calls loadArtists, falling back to the stored list
 * if the fetch fails. loadArtists picks one id at random, keeps it for the "more artists" link and
 * loads the first page into the shared artists list. The one subscription field holds whichever
 * request started last and is unsubscribed in onDestroyView.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.model.OnlineAlbumArtist;
import com.zalnotor.mp3player.music.ui.activity.GenreListActivity;
import com.zalnotor.mp3player.music.ui.activity.OnlineAlbumArtistActivity;
import com.zalnotor.mp3player.music.ui.activity.SongListActivity;

import app.di.component.DaggerAppComponent;
import app.genres.ui.OnlineArtistAdapter;
import app.music.player.core.ui.adapter.GenreAdapter;
import app.utils.ArtistInfoStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The library's online page: the six charts, a row of genres and a row of popular artists, each row
 * with a link to all of them. The Jamendo client ids are fetched here and kept in ArtistInfoStore,
 * where the online screens read them; the artists row waits for them.
 */
public class OnlineFragment extends Fragment {

    /** Each chart opens SongListActivity under its title, which picks the chart's order there. */
    public static final int[] CHART_TITLES = {R.string.top_listened, R.string.top_chart, R.string.weekly_20,
            R.string.new_release, R.string.editor_pick, R.string.trending_now};
    /**
     * These views are matched to CHART_TITLES by index, so both arrays must keep the same length
     * and order. The third view here opens the third title.
     */
    public static final int[] CHART_VIEWS = {R.id.chart_top_listened, R.id.chart_top_chart, R.id.chart_weekly_20,
            R.id.chart_new_release, R.id.chart_editor_pick, R.id.chart_trending_now};

    public List<String> genres;
    /**
     * A single list instance is used. loadArtists clears and refills it, and the more-artists
     * click wraps its contents at click time, so the click sends what was last loaded, which is
     * empty before the first response.
     */
    public List<OnlineAlbumArtist> artists = new ArrayList<>();
    public GenreAdapter genreAdapter;
    public OnlineArtistAdapter artistAdapter;
    /**
     * clientId stays null until loadArtists picks an id. A more-artists click before that, or when
     * no ids are known, sends null.
     */
    public String clientId;
    public DaggerAppComponent component;
    public Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        component = (DaggerAppComponent) ((ListenerApp) getActivity().getApplication()).getComponent();
        for (int i = 0; i < CHART_TITLES.length; i++) {
            // The title is read once per button before the lambda captures it, so each click sends
            // its own chart's title.
            String title = getString(CHART_TITLES[i]);
            view.findViewById(CHART_VIEWS[i]).setOnClickListener(v -> startActivity(
                    new Intent(getActivity(), SongListActivity.class).putExtra("extra_album_name", title)));
        }

        // The strings are copied into an ArrayList because that same list is both shown and
        // wrapped with Parcels for GenreListActivity.
        genres = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.online_genres)));
        genreAdapter = new GenreAdapter(getActivity(), false);
        RecyclerView genreList = view.findViewById(R.id.genre_list);
        genreList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        genreList.setAdapter(genreAdapter);
        genreAdapter.setItems(genres);
        view.findViewById(R.id.more_genres).setOnClickListener(v -> startActivity(
                new Intent(getActivity(), GenreListActivity.class).putExtra("extra_album_list", Parcels.wrap(genres))));

        artistAdapter = new OnlineArtistAdapter(getActivity(), false);
        RecyclerView artistList = view.findViewById(R.id.artist_list);
        artistList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        artistList.setAdapter(artistAdapter);
        view.findViewById(R.id.more_artists).setOnClickListener(v -> startActivity(
                new Intent(getActivity(), OnlineAlbumArtistActivity.class)
                        .putExtra("extra_album_artist_list", Parcels.wrap(artists))
                        .putExtra("extra_title", getString(R.string.online_artists))
                        .putExtra("extra_client_id", clientId)));

        loadClientIds();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
    }

    /**
     * Without a network the ids stored by an earlier fetch are used.
     */
    public void loadClientIds() {
        subscription = component.provideDropBoxApiProvider.get().getClientIdList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The fresh list is stored before it is used, so a later failed fetch can fall
                    // back to it.
                    ArtistInfoStore.getInstance(getActivity()).setLanguages(response.key);
                    loadArtists(response.key);
                }, error -> loadArtists(ArtistInfoStore.getInstance(getActivity()).getLanguages()));
    }

    /**
     * The first page of popular artists, asked with one of the client ids (none known: no artists).
     */
    public void loadArtists(List<String> clientIds) {
        if (clientIds == null || clientIds.isEmpty()) {
            return;
        }
        // One id is picked uniformly. With three ids, nextInt(3) gives 0, 1 or 2, spreading the
        // requests across the ids.
        clientId = clientIds.get(new Random().nextInt(clientIds.size()));
        // Page 0 is requested. Reassigning the field means onDestroyView now ends this request
        // instead of the finished id fetch.
        subscription = component.provideDownloadSongApiProvider.get().getArtistList(clientId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing first keeps a repeated load from doubling the row.
                    artists.clear();
                    artists.addAll(response.value);
                    artistAdapter.setItems(artists);
                }, error -> {
                });
    }
}
