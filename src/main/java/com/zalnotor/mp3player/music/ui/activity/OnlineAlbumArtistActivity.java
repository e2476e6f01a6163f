/*
 * Shows a three-column grid of online artists or albums passed in through the intent, and loads
 * more from DownloadSongApi on scroll or pull to refresh. onCreate reads the initial list, title
 * and client id from the intent and fills the adapter. It then wires a pagination scroll listener
 * that calls loadArtistList, and a refresh listener that calls loadAlbumList instead when
 * useAlbumList is set. Each load runs the request on an IO thread and handles results on the main
 * thread: onNext refills albumArtists with the received page, and onCompleted pushes that list
 * into the adapter. The fields isLoading, page and loadLimit and the adapter's loading-footer flag
 * are shared between the scroll listener and the load callbacks.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.DownloadSongApi;
import com.zalnotor.mp3player.music.api.model.OnlineAlbumArtist;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import app.di.component.DaggerAppComponent;
import holder.ValueHolder;
import app.playback.listeners.MainPlayerActivity;
import app.genres.ui.OnlineArtistAdapter;
import player.music.app.common.util.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class OnlineAlbumArtistActivity extends MainPlayerActivity {

  public FastScrollRecyclerView recyclerView;
  public View emptyView;
  public Toolbar toolbar;
  public SwipeRefreshLayout refreshLayout;

  /**
   * Taken from the application's Dagger component by initApi; it must be set before either load
   * method runs.
   */
  public DownloadSongApi api;
  public OnlineArtistAdapter adapter;
  /**
   * isLoading is set by loadMore and cleared by both callbacks of loadArtistList. loadLimit is the
   * offset sent to getArtistList, and page is only compared against it to decide whether another
   * page may follow.
   */
  public boolean isLoading = false;
  public boolean reachedEnd;
  public int page = 1;
  public int loadLimit = 0;

  public String title;
  public String clientId;
  public boolean useAlbumList = false;

  public GridLayoutManager layoutManager;

  /**
   * Starts as the list unwrapped from the intent; each load then reuses the same list object as a
   * buffer for the latest page.
   */
  public List<OnlineAlbumArtist> albumArtists;

  public void initApi() {
    this.api = ((DaggerAppComponent) ((ListenerApp) getApplication())
            .getComponent())
            .provideDownloadSongApiProvider
            .get();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_genre_list);
    initApi();
    // Binding must come before setSupportActionBar, because toolbar and the other view fields are
    // null until then.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    albumArtists = new ArrayList<>();
    if (getIntent() != null) {
      albumArtists = Parcels.unwrap(
              getIntent().getParcelableExtra("extra_album_artist_list")
      );
      title = getIntent().getStringExtra("extra_title");
      clientId = getIntent().getStringExtra("extra_client_id");
    }
    getSupportActionBar().setTitle(title);
    adapter = new OnlineArtistAdapter(this, true);
    layoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    adapter.addItems(albumArtists);
    // With an intent list of 30 artists, loadLimit becomes 30, the offset the first extra page is
    // requested from.
    loadLimit = loadLimit + albumArtists.size();
    recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
      @Override
      public boolean isLoading() {
        // Reports the flag that loadMore sets and the artist load's callbacks clear.
        return OnlineAlbumArtistActivity.this.isLoading;
      }

      @Override
      public void loadMore() {
        if (!useAlbumList) {
          OnlineAlbumArtistActivity.this.isLoading = true;
          // page grows by 25 per load; loadLimit, the next offset, counts the artists shown.
          page += 25;
          // Continuing from 30 initial items with no footer: page becomes 26 and loadLimit 30. If
          // 20 arrive, 26 < 30 adds a footer, and on the next call page is 51 and loadLimit is 51
          // - 1 = 50.
          loadLimit = adapter.artists.size() - (adapter.hasLoadingFooter ? 1 : 0);
          loadArtistList();
        }
      }
    });

    refreshLayout.setOnRefreshListener(() -> {
      // Refresh empties the adapter and forgets the footer before reloading; for artists the
      // offset returns to 0, so the first page is fetched again.
      adapter.artists.clear();
      adapter.hasLoadingFooter = false;
      adapter.notifyDataSetChanged();
      refreshLayout.setRefreshing(true);
      if (useAlbumList) {
        loadAlbumList();
      } else {
        loadLimit = 0;
        loadArtistList();
      }
    });

    // The empty view is shown when the list from the intent is empty, until a load brings items.
    if (albumArtists != null && albumArtists.size() == 0) {
      emptyView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Removes whatever the superclass added, so this screen shows no menu items.
    menu.clear();
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow enabled in onCreate simply finishes this activity.
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public void loadAlbumList() {
    api.getAlbumList(clientId)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.Observer<ValueHolder<List<OnlineAlbumArtist>>>() {
              @Override
              public void onCompleted() {
                refreshLayout.setRefreshing(false);
                // Unlike addItems in the artist path, setItems is given the whole album list
                // received by onNext.
                adapter.setItems(albumArtists);
                // items loaded after an empty start replace the empty view
                if (!adapter.artists.isEmpty()) {
                  emptyView.setVisibility(View.GONE);
                  recyclerView.setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onError(Throwable e) {
                // the spinner stops; the list keeps what it shows
                refreshLayout.setRefreshing(false);
              }

              @Override
              public void onNext(ValueHolder<List<OnlineAlbumArtist>> listValueHolder) {
                albumArtists.clear();
                albumArtists.addAll(listValueHolder.value);
              }
            });
  }

  public void loadArtistList() {
    api.getArtistList(clientId, loadLimit)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.Observer<ValueHolder<List<OnlineAlbumArtist>>>() {
              @Override
              public void onCompleted() {
                refreshLayout.setRefreshing(false);
                // A placeholder footer added below for an earlier page is removed before new items
                // are appended.
                if (adapter.hasLoadingFooter) {
                  // drop the loading footer before appending the new page
                  adapter.hasLoadingFooter = false;
                  int lastIndex = adapter.artists.size() - 1;
                  // The footer is a non-null empty OnlineAlbumArtist, so this check passes for it.
                  if (adapter.artists.get(lastIndex) != null) {
                    adapter.artists.remove(lastIndex);
                    adapter.notifyItemRemoved(lastIndex);
                  }
                }
                adapter.addItems(albumArtists);
                // items loaded after an empty start replace the empty view
                if (!adapter.artists.isEmpty()) {
                  emptyView.setVisibility(View.GONE);
                  recyclerView.setVisibility(View.VISIBLE);
                }

                // Here loadLimit is still the offset this request used, and page only moves in
                // loadMore. For example, page 51 against offset 50 sets reachedEnd and adds no
                // footer.
                if (page < loadLimit) {
                  adapter.hasLoadingFooter = true;
                  adapter.artists.add(new OnlineAlbumArtist());
                  int lastIndex = adapter.artists.size() - 1;
                  adapter.notifyItemInserted(lastIndex);
                } else {
                  reachedEnd = true;
                }
                isLoading = false;
              }

              @Override
              public void onError(Throwable e) {
                // the spinner stops, and the next scroll or pull asks again
                refreshLayout.setRefreshing(false);
                isLoading = false;
              }

              @Override
              public void onNext(ValueHolder<List<OnlineAlbumArtist>> listValueHolder) {
                albumArtists.clear();
                // If more than one value arrives before completion, only the last one reaches the
                // adapter.
                albumArtists.addAll(listValueHolder.value);
              }
            });
  }
}
