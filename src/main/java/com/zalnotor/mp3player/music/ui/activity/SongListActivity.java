/*
 * Shows a pageable list of online songs for one genre, one named chart, one album or one artist,
 * chosen from the extras put in by the two intent builders. onCreate reads those extras, starts
 * the matching load and sets up the list. Scrolling near the end repeats the same choice with the
 * shared page and offset counters moved on, and swipe-to-refresh repeats it with them reset. Each
 * load runs on an io thread and reports on the main thread: onNext replaces songs with the new
 * batch, and onCompleted hands it to showSongs, which appends it to the adapter's list. On
 * failure, pageFailed rolls back a scroll step and decides whether the empty view replaces the
 * list.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.api.DownloadSongApi;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;
import com.zalnotor.mp3player.music.api.model.OnlineAlbumArtistTrack;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import rx.Observer;
import holder.ValueHolder;
import app.di.component.DaggerAppComponent;
import app.genres.ui.DownloadSongsAdapter;
import app.playback.listeners.MainPlayerActivity;
import app.utils.ArtistInfoStore;
import player.music.app.common.util.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SongListActivity extends MainPlayerActivity {

  public FastScrollRecyclerView recyclerView;
  public View emptyView;
  public Toolbar toolbar;
  public SwipeRefreshLayout refreshLayout;

  public DownloadSongsAdapter adapter;
  public LinearLayoutManager layoutManager;
  /**
   * Holds only the most recent batch, since each onNext clears it before filling it; the adapter's
   * own list keeps every batch shown so far.
   */
  public List<DownloadSongs> songs;
  public ArtistInfoStore preferences;
  /**
   * Chosen once at creation by pickLanguage and sent with every request, so a refresh or a further
   * page stays in the same language.
   */
  public String language;
  public List<String> languages;
  /**
   * Both move up by 25 on each scroll load, fall back by 25 when that load fails, and return to 1
   * and 0 on refresh, so page always stays one above offset. Offset is what the requests send: 0
   * for the first batch, 25 for the second.
   */
  public int page = 1, offset = 0;
  public String genreTag, albumArtistId, title;
  public boolean isAlbum, reachedEnd;
  public DownloadSongApi apiService;

  /**
   * True from the start of a scroll-triggered request until it completes or fails. The scroll
   * listener reads it through isLoading, and pageFailed uses it to tell a scroll load apart from
   * the first load or a refreshed one.
   */
  public boolean loadingMore = false;

  /**
   * Builds the intent for a genre list; the genre name becomes the toolbar title, and the tag
   * selects the genre load in onCreate.
   */
  public static Intent createGenreIntent(Context context, String genreTag, String genrename) {
    Intent intent = new Intent(context, SongListActivity.class);
    intent.putExtra("genre_tag", genreTag);
    intent.putExtra("extra_album_name", genrename);
    return intent;
  }

  /**
   * Builds the intent for an album or an artist: isAlbum picks between the album load and the
   * artist load, and the id is passed to whichever one runs.
   */
  public static Intent createAlbumIntent(Context context, String albumname, String albumArtistId,
      boolean isAlbum) {
    Intent intent = new Intent(context, SongListActivity.class);
    intent.putExtra("extra_album_name", albumname);
    intent.putExtra("extra_album_artist_id", albumArtistId);
    intent.putExtra("extra_is_album", isAlbum);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_genre_list);
    // The API service must exist before any of the loads below is started.
    initApiService();
    // Binding fills recyclerView, emptyView, toolbar and refreshLayout, so it has to follow
    // setContentView and come before their first use below.
    ButterKnife.bind(this);

    preferences = ArtistInfoStore.getInstance(this);
    // pickLanguage reads preferences, so this call has to come after preferences is set.
    language = pickLanguage();

    if (getIntent() != null) {
      genreTag = getIntent().getStringExtra("genre_tag");
      title = getIntent().getStringExtra("extra_album_name");
      albumArtistId = getIntent().getStringExtra("extra_album_artist_id");
      isAlbum = getIntent().getBooleanExtra("extra_is_album", false);
    }

    if (songs == null) {
      songs = new ArrayList<>();
    }

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    updateTitle();
    // The spinner stays on until a load completes or fails; each load's callbacks turn it off.
    refreshLayout.setRefreshing(true);

    // A non-empty genre tag wins over the title. Otherwise the title is matched against the chart
    // names, and if none of them matches, the isAlbum flag picks album or artist tracks.
    if (genreTag != null && !genreTag.isEmpty()) {
      // Only the first character is lowered, so a tag of "Rock" is sent as "rock"; repeating this
      // in the listeners below changes nothing further.
      this.genreTag = genreTag.substring(0, 1).toLowerCase() + genreTag.substring(1);
      loadGenreSongs();
    } else if (title.equals(getString(R.string.top_listened))) {
      loadTopListened();
    } else if (title.equals(getString(R.string.top_chart))) {
      loadTopChart();
    } else if (title.equals(getString(R.string.weekly_20))) {
      loadWeeklyTop20();
    } else if (title.equals(getString(R.string.new_release))) {
      loadNewReleases();
    } else if (title.equals(getString(R.string.editor_pick))) {
      loadEditorPick();
    } else if (title.equals(getString(R.string.trending_now))) {
      loadTrendingNow();
    } else if (isAlbum) {
      loadAlbumTracks(albumArtistId);
    } else if (!isAlbum) {
      loadArtistTracks(albumArtistId);
    }

    // The loads started above deliver their results through the main thread's message queue, so
    // their callbacks run only after onCreate returns and this adapter exists.
    adapter = new DownloadSongsAdapter(this);

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.setItems(songs);

    // songs is still the fresh empty list at this point, so the empty view shows until the first
    // batch reaches showSongs, which swaps the views back.
    if (songs != null && songs.size() == 0) {
      emptyView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.INVISIBLE);
    }

    // isLoading reports the pending scroll request so the listener can hold back another one;
    // loadMore advances the counters and repeats the source choice made in onCreate.
    recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
      @Override public boolean isLoading() {
        return loadingMore;
      }

      @Override public void loadMore() {
        loadingMore = true;
        // The counters move before the request is sent, so pageFailed can step them back if the
        // request fails.
        page += 25;
        offset += 25;
        if (genreTag != null && !genreTag.isEmpty()) {
          genreTag = genreTag.substring(0, 1).toLowerCase() + genreTag.substring(1);
          loadGenreSongs();
        } else if (title.equals(getString(R.string.top_listened))) {
          loadTopListened();
        } else if (title.equals(getString(R.string.top_chart))) {
          loadTopChart();
        } else if (title.equals(getString(R.string.weekly_20))) {
          loadWeeklyTop20();
        } else if (title.equals(getString(R.string.new_release))) {
          loadNewReleases();
        } else if (title.equals(getString(R.string.editor_pick))) {
          loadEditorPick();
        } else if (title.equals(getString(R.string.trending_now))) {
          loadTrendingNow();
        } else if (!isAlbum) {
          loadArtistTracks(albumArtistId);
        }
      }
    });

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Starts over from the first batch. The adapter's list is emptied so that the new batch is
        // not appended after the old ones.
        page = 1;
        offset = 0;
        adapter.songs.clear();
        adapter.notifyDataSetChanged();

        if (genreTag != null && !genreTag.isEmpty()) {
          genreTag = genreTag.substring(0, 1).toLowerCase() + genreTag.substring(1);
          loadGenreSongs();
        } else if (title.equals(getString(R.string.top_listened))) {
          loadTopListened();
        } else if (title.equals(getString(R.string.top_chart))) {
          loadTopChart();
        } else if (title.equals(getString(R.string.weekly_20))) {
          loadWeeklyTop20();
        } else if (title.equals(getString(R.string.new_release))) {
          loadNewReleases();
        } else if (title.equals(getString(R.string.editor_pick))) {
          loadEditorPick();
        } else if (title.equals(getString(R.string.trending_now))) {
          loadTrendingNow();
        } else if (isAlbum) {
          loadAlbumTracks(albumArtistId);
        } else if (!isAlbum) {
          loadArtistTracks(albumArtistId);
        }
      }
    });
  }

  /**
   * Only a non-empty title replaces the toolbar title.
   */
  public void updateTitle() {
    if (title != null && !title.isEmpty()) {
      getSupportActionBar().setTitle(title);
    }
  }

  // Picks a random language from the stored language list
  public String pickLanguage() {
    // The stored list must hold at least one entry, because Random.nextInt throws for a bound of
    // zero. With three languages, the index is 0, 1 or 2 with equal chance.
    if (preferences.getLanguages() != null) {
      languages = preferences.getLanguages();
    }
    return languages.get(new Random().nextInt(languages.size()));
  }

  /**
   * Reads the DownloadSongApi from the application's Dagger component through its generated
   * provider field, which needs the component to be a DaggerAppComponent.
   */
  public void initApiService() {
    DaggerAppComponent activityComponent =
        (DaggerAppComponent) (((ListenerApp) getApplication()).getComponent());
    apiService = activityComponent.provideDownloadSongApiProvider.get();
  }

  /**
   * Requests the genre batch at the current offset on an io thread and handles it on the main
   * thread. The chart loads below follow the same steps and differ only in the sort key they send.
   */
  public void loadGenreSongs() {
    apiService.getGenreSongList(language, genreTag, offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            // A loading footer left by an earlier page goes before this batch is appended; no
            // footer means nothing to remove.
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            // Clearing this lets the scroll listener ask for the next batch.
            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
            refreshLayout.setRefreshing(false);
            // pageFailed has to run even when its result is ignored, because it is also what rolls
            // back a failed scroll step.
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Artist tracks arrive as a list of OnlineAlbumArtistTrack; only the first entry's tracks are
   * used, and an empty response leaves songs empty.
   */
  public void loadArtistTracks(String albumArtistId) {
    apiService.getArtistTrackList(language, offset, albumArtistId)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<OnlineAlbumArtistTrack>>>() {
          @Override public void onNext(ValueHolder<List<OnlineAlbumArtistTrack>> response) {
            songs.clear();
            if (response.value.size() != 0) {
              songs.addAll(response.value.get(0).getTracks());
            }
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            // Only a non-empty batch touches the footer, the list and the paging flags.
            if (songs.size() != 0) {
              if (adapter.hasLoadingFooter) {
                adapter.removeLoadingFooter();
              }
              showSongs();
              if (page < offset) {
                adapter.addLoadingFooter();
              } else {
                reachedEnd = true;
              }

              loadingMore = false;
            }
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Each chart load calls getSongList with the same language and offset and a different sort key;
   * the title string matched in onCreate picks which one runs.
   */
  public void loadEditorPick() {
    apiService.getSongList(language, "buzzrate", offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Same steps as loadEditorPick, with the popularity_total key.
   */
  public void loadTopChart() {
    apiService.getSongList(language, "popularity_total", offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Same steps as loadEditorPick, with the releasedate_desc key.
   */
  public void loadNewReleases() {
    apiService.getSongList(language, "releasedate_desc", offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Same steps as loadEditorPick, with the popularity_week_desc key.
   */
  public void loadTrendingNow() {
    apiService.getSongList(language, "popularity_week_desc", offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Same steps as loadEditorPick, with the popularity_week key.
   */
  public void loadWeeklyTop20() {
    apiService.getSongList(language, "popularity_week", offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Same steps as loadEditorPick, with the listens_total key.
   */
  public void loadTopListened() {
    apiService.getSongList(language, "listens_total", offset)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<DownloadSongs>>>() {
          @Override public void onNext(ValueHolder<List<DownloadSongs>> response) {
            songs.clear();
            songs.addAll(response.value);
          }

          @Override public void onCompleted() {
            refreshLayout.setRefreshing(false);
            if (adapter.hasLoadingFooter) {
              adapter.removeLoadingFooter();
            }
            showSongs();
            if (page < offset) {
              adapter.addLoadingFooter();
            } else {
              reachedEnd = true;
            }

            loadingMore = false;
          }

          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            if (!pageFailed()) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * Album tracks come in one request with no offset. As with artists, only the first entry's
   * tracks are kept.
   */
  public void loadAlbumTracks(String albumArtistId) {
    apiService.getAlbumTrackList(language, albumArtistId)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<ValueHolder<List<OnlineAlbumArtistTrack>>>() {
          @Override public void onNext(ValueHolder<List<OnlineAlbumArtistTrack>> response) {
            songs.clear();
            if (response.value.size() != 0) {
              songs.addAll(response.value.get(0).getTracks());
            }
          }

          // A failure here always shows the empty view; the album list is never paged, so there
          // are no earlier pages to keep.
          @Override public void onError(Throwable e) {
            refreshLayout.setRefreshing(false);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
          }

          @Override public void onCompleted() {

            refreshLayout.setRefreshing(false);
            // An empty album is not passed to showSongs, and no footer or paging flag is involved.
            if (songs.size() != 0) {
              showSongs();
            }
          }
        });
  }

  /**
   * A page that failed to load: a later one steps back, so the next scroll asks for it again.
   * Returns whether earlier pages are shown; they stay, and the empty view is for an empty list.
   */
  public boolean pageFailed() {
    // Only a scroll load is rolled back. After one scroll step, page is 26 and offset is 25, and a
    // failure returns them to 1 and 0; a failed first or refreshed load leaves them as they are.
    if (loadingMore) {
      page -= 25;
      offset -= 25;
      loadingMore = false;
    }
    return !adapter.songs.isEmpty();
  }

  /**
   * Appends the current batch to the adapter. An empty batch switches to the empty view only when
   * no earlier page is in the adapter.
   */
  public void showSongs() {
    if (songs != null && songs.size() == 0 && adapter.songs.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.INVISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      // Batches accumulate: with 25 songs shown and a new batch of 25, the adapter holds 50, and
      // the whole list is redrawn.
      adapter.songs.addAll(songs);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // super runs first so the base activity can do its own menu work; clearing afterwards leaves
    // this screen with no menu items.
    super.onCreateOptionsMenu(menu);
    // clear menu
    menu.clear();
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home item is the up arrow enabled in onCreate. It closes this screen instead of being
      // passed to the superclass.
      case android.R.id.home:
        finish();
        return true;

      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
