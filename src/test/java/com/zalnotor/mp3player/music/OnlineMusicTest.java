/*
 * Drives the online pages under Robolectric the way a user reaches them. Helpers open the online
 * tab inside MainFragment and tap charts, genre rows or artist rows. open then takes each started
 * activity from the shadow application's queue of started intents and records its controller in
 * opened. Expected lists come from querying WebApiServer directly over HTTP through jamendo, and
 * they are compared by id with what the adapters hold. A network failure is simulated by pointing
 * the base URL properties, or a freshly built api, at a closed port.
 */
package com.zalnotor.mp3player.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnotor.mp3player.music.api.DownloadSongApi;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;
import com.zalnotor.mp3player.music.database.FavoritesDao;
import com.zalnotor.mp3player.music.receiver.DownloadSongService;
import com.zalnotor.mp3player.music.stub.WebApiServer;
import com.zalnotor.mp3player.music.ui.activity.GenreListActivity;
import com.zalnotor.mp3player.music.ui.activity.OnlineAlbumArtistActivity;
import com.zalnotor.mp3player.music.ui.activity.OnlineSongPlayDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.SettingActivity;
import com.zalnotor.mp3player.music.ui.activity.SongListActivity;
import com.zalnotor.mp3player.music.ui.dialogs.LyricsViewDialog;
import com.zalnotor.mp3player.music.ui.dialogs.PlayOnlineQueueDialog;
import com.zalnotor.mp3player.music.ui.fragment.MainFragment;
import com.zalnotor.mp3player.music.ui.fragment.OnlineFragment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.di.module.ApiModule;
import app.music.ipc.MusicUtils;
import app.utils.ArtistInfoStore;
import app.utils.MediaUtils;

/**
 * The online pages against the web stand-in: the online page, charts, genres, artists, the artist
 * grid, the online player, favourites, downloads, the queue and lyrics.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineMusicTest {
    /**
     * Each row pairs a chart's visible title with the order value its song list must match. Row i
     * lines up with OnlineFragment.CHART_VIEWS[i], so clicking view i must produce the server's
     * tracks sorted by CHARTS[i][1] under the title CHARTS[i][0].
     */
    private static final String[][] CHARTS = {{"Top listened", "listens_total"}, {"Top chart", "popularity_total"},
            {"Weekly top 20", "popularity_week"}, {"New releases", "releasedate_desc"},
            {"Editor's pick", "buzzrate"}, {"Trending now", "popularity_week_desc"}};

    /** A closed port: the network is down. */
    private static final String OFFLINE = "http://127.0.0.1:9/";

    /**
     * Set in setUp; open reads the next started activity from its shadow, and downloadSavesTheFile
     * reads started services from it.
     */
    private Application app;
    /**
     * The plain activity openOnlinePage hosts MainFragment in; each call builds a new one.
     */
    private AppCompatActivity host;
    /**
     * Controller of the screen open built last, kept so a test can drive that screen's lifecycle,
     * as the player test does to destroy it without Back.
     */
    private ActivityController<?> opened;

    @Before
    public void setUp() throws Exception {
        // TestDevice.setUp resets the app singletons, makes background work synchronous and routes
        // the APIs to WebApiServer, so it has to run before any page is opened.
        app = TestDevice.setUp();
        // the stand-in's songs, as a player would decode their streams
        for (JsonElement track : jamendo("tracks?limit=200")) {
            // Every served track is registered with ShadowMediaPlayer under its audio URL, the
            // same data source assertPlaying expects the player to be given.
            JsonObject song = track.getAsJsonObject();
            // The server gives durations in seconds and MediaInfo takes milliseconds, so a
            // 215-second track is registered as 215000 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.get("audio").getAsString()),
                    new MediaInfo(song.get("duration").getAsInt() * 1000, 0));
        }
    }

    @Test
    public void onlinePageListsChartsGenresAndArtists() throws Exception {
        // Every chart title must appear as text somewhere in the page's view tree, which the text
        // helper flattens.
        OnlineFragment page = openOnlinePage();
        for (String[] chart : CHARTS) {
            assertTrue(text(page.getView()).contains(chart[0]));
        }
        // The genres form a fixed list of eleven in this order; row 2 (Rock) and row 10 (Hiphop)
        // are the ones genreListsItsSongs taps.
        assertEquals(Arrays.asList("Pop", "Indie", "Rock", "Punk", "Jazz", "Lounge", "Electronic", "Ambient", "Folk",
                "Acoustic", "Hiphop"), page.genreAdapter.genres);
        // Loading the page stores the server's language ids in ArtistInfoStore; a set comparison
        // checks membership and ignores order.
        assertEquals(new HashSet<>(Arrays.asList("a3f9c2e1", "5b7d04c8", "e91f6a3d")),
                new HashSet<>(ArtistInfoStore.getInstance(app).getLanguages()));
        // The artist row must hold exactly the server's artists by monthly popularity, in the same
        // order.
        assertEquals(ids(jamendo("artists?order=popularity_month&limit=100")), artistIds(page.artistAdapter.artists));
    }

    @Test
    public void eachChartListsItsSongsInOrderAndPages() throws Exception {
        OnlineFragment page = openOnlinePage();
        for (int i = 0; i < CHARTS.length; i++) {
            page.getView().findViewById(OnlineFragment.CHART_VIEWS[i]).performClick();
            // Each chart click starts one SongListActivity, which open takes off the queue of
            // started activities.
            SongListActivity list = open(SongListActivity.class);
            // The whole chart, fetched as one response of up to 200 songs, is the reference order
            // for both pages.
            List<String> expected = ids(jamendo("tracks?limit=200&order=" + CHARTS[i][1]));
            assertEquals(CHARTS[i][0], list.getSupportActionBar().getTitle());
            // The first page holds 25 songs, and they must be the first 25 of the full order.
            assertEquals(expected.subList(0, 25), songIds(list));
            // Reaching the last row loads the next page, and after that one page the list must
            // already equal the whole chart. Top chart, for example, is 25 songs plus 5.
            scrollToEnd(list.recyclerView);
            assertEquals(expected, songIds(list));
            // the page after the last one is empty: the list stays
            scrollToEnd(list.recyclerView);
            assertEquals(expected, songIds(list));
            assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
            assertEquals(View.GONE, list.emptyView.getVisibility());
        }
    }

    @Test
    public void genreListsItsSongs() throws Exception {
        OnlineFragment page = openOnlinePage();
        // Row 2 is Rock, so its list must match the server's tracks tagged rock.
        clickRow((RecyclerView) page.getView().findViewById(R.id.genre_list), 2);
        assertEquals(ids(jamendo("tracks?limit=200&tags=rock")), songIds(open(SongListActivity.class)));

        page.getView().findViewById(R.id.more_genres).performClick();
        GenreListActivity genres = open(GenreListActivity.class);
        assertEquals(11, genres.genreAdapter.getItemCount());
        // Row 10 is the last of the eleven genres, Hiphop; its title and its tag-filtered songs
        // are checked next.
        clickRow(genres.recyclerView, 10);
        SongListActivity hiphop = open(SongListActivity.class);
        assertEquals("Hiphop", hiphop.getSupportActionBar().getTitle());
        assertEquals(ids(jamendo("tracks?limit=200&tags=hiphop")), songIds(hiphop));
    }

    @Test
    public void artistAndAlbumListTheirTracks() throws Exception {
        OnlineFragment page = openOnlinePage();
        // The id is read before the click, so the expected tracks are fetched for the same artist
        // that row 1 shows.
        String artistId = page.artistAdapter.artists.get(1).getId();
        clickRow((RecyclerView) page.getView().findViewById(R.id.artist_list), 1);
        SongListActivity artist = open(SongListActivity.class);
        assertEquals(page.artistAdapter.artists.get(1).getName(), artist.getSupportActionBar().getTitle());
        // The artists/tracks response holds one result per artist with the songs nested inside it,
        // so the expected ids come from the first result's tracks array.
        assertEquals(ids(jamendo("artists/tracks?order=track_releasedate_desc&id=" + artistId)
                .get(0).getAsJsonObject().getAsJsonArray("tracks")), songIds(artist));

        // The album list is built straight from the intent createAlbumIntent returns rather than
        // from a tap, so an explicit idle is needed for its request to complete.
        SongListActivity album = Robolectric.buildActivity(SongListActivity.class,
                SongListActivity.createAlbumIntent(app, "Paper Satellites", "3001", true)).setup().get();
        TestDevice.idle();
        assertEquals(ids(jamendo("albums/tracks?id=3001").get(0).getAsJsonObject().getAsJsonArray("tracks")),
                songIds(album));
    }

    @Test
    public void artistGridPagesAndRefreshes() throws Exception {
        OnlineFragment page = openOnlinePage();
        List<String> artists = artistIds(page.artistAdapter.artists);
        page.getView().findViewById(R.id.more_artists).performClick();
        OnlineAlbumArtistActivity grid = open(OnlineAlbumArtistActivity.class);
        scrollToEnd(grid.recyclerView);
        // page > 1 shows that the scroll asked for another page, yet the grid still equals the
        // online page's artists, so that page added none.
        assertTrue(grid.page > 1);
        assertEquals(artists, artistIds(grid.adapter.artists));
        // A refresh must reload the same artists and leave the spinner stopped.
        pullToRefresh(grid.refreshLayout);
        assertEquals(artists, artistIds(grid.adapter.artists));
        assertFalse(grid.refreshLayout.isRefreshing());
    }

    @Test
    public void artistGridOfflineStopsItsSpinnerAndShowsTheArtistsOnceOnline() throws Exception {
        // The working base URL is saved first, so an api against it can be rebuilt once the grid
        // has failed offline.
        String web = System.getProperty("jamendo.base.url");
        System.setProperty("jamendo.base.url", OFFLINE);
        openOnlinePage().getView().findViewById(R.id.more_artists).performClick();
        OnlineAlbumArtistActivity grid = open(OnlineAlbumArtistActivity.class);
        // With nothing answering, the grid shows its empty view.
        assertEquals(View.VISIBLE, grid.emptyView.getVisibility());
        pullToRefresh(grid.refreshLayout);
        // A refresh that fails must still end the spinner.
        assertFalse(grid.refreshLayout.isRefreshing());

        // An api rebuilt against the saved address brings the network back. The next refresh must
        // then fill the grid and swap the empty view for the list.
        grid.api = api(web);
        pullToRefresh(grid.refreshLayout);
        assertFalse(grid.adapter.artists.isEmpty());
        assertEquals(View.GONE, grid.emptyView.getVisibility());
        assertEquals(View.VISIBLE, grid.recyclerView.getVisibility());
    }

    @Test
    public void aPageThatFailsKeepsTheListAndTheNextScrollAsksAgain() throws Exception {
        openOnlinePage().getView().findViewById(R.id.chart_top_chart).performClick();
        SongListActivity list = open(SongListActivity.class);
        // The working api is kept so it can be put back after the failed page.
        DownloadSongApi online = list.apiService;
        list.apiService = api(OFFLINE);
        scrollToEnd(list.recyclerView);
        // The failed second page leaves the first 25 rows in place and the list still shown.
        assertEquals(25, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());

        list.apiService = online;
        // Going back to the top first gives the following scroll to the end a fresh arrival at the
        // last row, which is what asks for the page again.
        list.recyclerView.scrollToPosition(0);
        TestDevice.idle();
        scrollToEnd(list.recyclerView);
        // After the retry the list holds the full chart, so the failed page was requested again
        // and not skipped.
        assertEquals(ids(jamendo("tracks?limit=200&order=popularity_total")), songIds(list));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        openOnlinePage().getView().findViewById(R.id.chart_top_chart).performClick();
        SongListActivity list = open(SongListActivity.class);
        scrollToEnd(list.recyclerView);
        // Top chart holds 30 songs: 25 on the first page and 5 on the second.
        assertEquals(30, list.adapter.getItemCount());
        pullToRefresh(list.refreshLayout);
        // The refresh drops the second page: the list is again the server's first 25, fetched here
        // with limit=25.
        assertEquals(ids(jamendo("tracks?limit=25&order=popularity_total")), songIds(list));
        assertFalse(list.refreshLayout.isRefreshing());
    }

    @Test
    public void onlinePlayerPlaysMovesAndSeeksAndStopsWithTheScreen() throws Exception {
        // The player opens on row 2 of Top listened, so song 2 must be the one playing.
        OnlineSongPlayDetailsActivity player = openPlayer(2);
        List<DownloadSongs> songs = player.songList;
        assertPlaying(player, songs.get(2));
        click(player.next);
        assertPlaying(player, songs.get(3));
        // From song 3, two taps on previous land on song 1.
        click(player.previous);
        click(player.previous);
        assertPlaying(player, songs.get(1));
        // The touch event follows setting the progress to 50 on the seek bar.
        player.mSeekBar.setProgress(50);
        player.mSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestDevice.idle();
        // The expected position divides before it multiplies, in integer arithmetic. For a 215000
        // ms song that gives 50 * 2150 = 107500 ms.
        assertEquals(50 * (player.mediaPlayer.getDuration() / 100), player.mediaPlayer.getCurrentPosition());
        // the system ends the screen, as on a rotation, without Back
        MediaPlayer stream = player.mediaPlayer;
        // Pause, stop and destroy are driven in the order the system uses.
        opened.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stream).getState());
    }

    @Test
    public void favouriteOnAndOffAndClearedInSettings() throws Exception {
        OnlineSongPlayDetailsActivity player = openPlayer(0);
        // FavoritesDao is queried by the song's numeric id, parsed from its string id.
        long id = Long.parseLong(player.currentSong.getId());
        click(player.favorite);
        assertTrue(FavoritesDao.getInstance(app).isFavorite(id));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // A second tap must clear the favourite both in FavoritesDao and in the screen's flag. The
        // third tap sets it again, so the settings clear has something to remove.
        click(player.favorite);
        assertFalse(FavoritesDao.getInstance(app).isFavorite(id));
        assertFalse(player.isFavorite);
        click(player.favorite);
        assertTrue(player.isFavorite);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.clearFavourite.performClick();
        // Clearing asks for confirmation first, and the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertFalse(FavoritesDao.getInstance(app).isFavorite(id));
    }

    @Test
    public void downloadSavesTheFile() throws Exception {
        OnlineSongPlayDetailsActivity player = openPlayer(4);
        DownloadSongs song = player.currentSong;
        click(player.download);
        // Started services come off the queue oldest first, so earlier ones are skipped until the
        // download service's intent turns up.
        Intent started = shadowOf(app).getNextStartedService();
        while (!DownloadSongService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService(); // MusicService was started first, by the app
        }
        // The service is built from the very intent the player started, so it receives whatever
        // the player put in it; startCommand runs the download.
        Robolectric.buildService(DownloadSongService.class, started).create().startCommand(0, 1);
        String done = song.getName() + ".mp3 downloaded";
        // Waits up to 250 rounds of 20 ms, about five seconds, for the toast that reports the
        // download. The looper is idled each round so that posted results are delivered.
        for (int wait = 0; wait < 250 && !done.equals(ShadowToast.getTextOfLatestToast()); wait++) {
            Thread.sleep(20);
            TestDevice.idle();
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // The saved file must match, byte for byte, what the song's download URL serves.
        File saved = new File(Environment.getExternalStorageDirectory(), "Mp3Song Download/" + song.getName() + ".mp3");
        try (InputStream served = new URL(song.getAudiodownload()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void queueDialogPlaysTheTappedSong() throws Exception {
        OnlineSongPlayDetailsActivity player = openPlayer(0);
        click(player.iconPlayQueue);
        // The queue dialog is found by the tag it is shown under.
        PlayOnlineQueueDialog queue = (PlayOnlineQueueDialog) player.getSupportFragmentManager()
                .findFragmentByTag("fragment_bottom_dialog");
        assertEquals(player.songList.size(), queue.recyclerView.getAdapter().getItemCount());
        clickRow(queue.recyclerView, 3);
        // 200 ms pass on the main looper so the tapped song has started playing before it is
        // checked.
        TestDevice.idleFor(200);
        assertPlaying(player, player.songList.get(3));
    }

    @Test
    public void queueRemoveLeavesTheLocalQueueAndKeepsThePlayingRow() throws Exception {
        OnlineSongPlayDetailsActivity player = openPlayer(3);
        // The local player gets a queue of three ids, so the test can show that removing an online
        // row leaves that queue untouched.
        MusicUtils.playAll(new long[]{101, 102, 103}, 0, -1, MediaUtils.Source.NA, false);
        DownloadSongs third = player.songList.get(2);
        int songs = player.songList.size();
        click(player.iconPlayQueue);
        PlayOnlineQueueDialog queue = (PlayOnlineQueueDialog) player.getSupportFragmentManager()
                .findFragmentByTag("fragment_bottom_dialog");
        queue.recyclerView.scrollToPosition(2);
        TestDevice.idle();
        // Removal is started from the row's popup_menu view.
        View remove = queue.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.popup_menu);
        // tapped twice while the row goes
        remove.performClick();
        remove.performClick();
        // Two taps on the same control must remove only one song.
        assertFalse(player.songList.contains(third));
        assertEquals(songs - 1, player.songList.size());
        // Song 3 was playing; with row 2 gone it sits at index 2, and the adapter's marker has to
        // follow it.
        assertEquals(2, queue.adapter.nowPlayingPosition);
        assertArrayEquals(new long[]{101, 102, 103}, MusicUtils.getQueue());
    }

    @Test
    public void lyricsShowThePlayingSongs() throws Exception {
        OnlineSongPlayDetailsActivity player = openPlayer(1);
        click(player.lyricView);
        // The test keeps this dialog object and reads it again after each reopen.
        LyricsViewDialog lyrics = (LyricsViewDialog) player.getSupportFragmentManager().findFragmentByTag("lyrics_dialog");
        // The dialog must show the playing song's lyrics.
        assertEquals(player.songList.get(1).getLyrics(), lyrics.lyrics.getText().toString());
        assertEquals(View.VISIBLE, lyrics.lyrics.getVisibility());
        click(lyrics.rootLayout);
        click(player.next);
        click(player.lyricView);
        // After next, song 2's lyrics are shown.
        assertEquals(player.songList.get(2).getLyrics(), lyrics.lyrics.getText().toString());
        click(lyrics.rootLayout);
        click(player.previous);
        click(player.previous);
        click(player.lyricView);
        // Song 0 has empty lyrics, so the text view is hidden and the lyric view shows this hint
        // instead.
        assertEquals("", player.songList.get(0).getLyrics());
        assertEquals(View.GONE, lyrics.lyrics.getVisibility());
        assertEquals("No Lyrics found", lyrics.mLyricView.hint);
    }

    @Test
    public void withoutNetworkTheListsStayEmpty() throws Exception {
        // ids fetched on an earlier run; now nothing answers
        ArtistInfoStore.getInstance(app).setLanguages(Arrays.asList("a3f9c2e1"));
        System.setProperty("jamendo.base.url", OFFLINE);
        System.setProperty("dropbox.base.url", OFFLINE);
        OnlineFragment page = openOnlinePage();
        // All eleven genres still show offline, while no artists are listed.
        assertEquals(11, page.genreAdapter.getItemCount());
        assertEquals(0, page.artistAdapter.getItemCount());
        page.getView().findViewById(R.id.chart_new_release).performClick();
        SongListActivity list = open(SongListActivity.class);
        // A chart list that gets no answer shows its empty view and does not leave the spinner
        // running.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertFalse(list.refreshLayout.isRefreshing());
    }

    // ---- the screens, as a user reaches them --------------------------------------------------

    /** The library's last tab. */
    private OnlineFragment openOnlinePage() {
        // MainFragment is committed with commitNow, so its view pager exists by the next line.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment library = MainFragment.newInstance("navigate_all_song");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        // Page 4 is the online tab; the idle lets the pager create and load it.
        library.viewPager.setCurrentItem(4);
        TestDevice.idle();
        // The online page is a child of MainFragment, so it is looked up in the child fragment
        // manager.
        for (Fragment page : library.getChildFragmentManager().getFragments()) {
            if (page instanceof OnlineFragment) {
                return (OnlineFragment) page;
            }
        }
        throw new AssertionError("no online page");
    }

    /** The screen the last tap started, from wherever it was started. */
    private <T extends android.app.Activity> T open(Class<T> screen) {
        // Takes the oldest started intent not yet read, so calls must follow the order in which
        // screens were started. It fails if that intent names another screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so a test can later pause, stop and destroy this screen.
        opened = controller;
        TestDevice.idle();
        return controller.get();
    }

    /** The online api, built as the app builds it, against this address. */
    private DownloadSongApi api(String base) {
        // The property is set before the module is built, so the Retrofit it creates is made while
        // the property names this address. The property stays changed for the rest of the test.
        System.setProperty("jamendo.base.url", base);
        ApiModule module = new ApiModule((ListenerApp) app);
        return module.createDownloadSongApi(module.createJamendoRetrofit());
    }

    /** The online player opened on a row of the "Top listened" chart. */
    private OnlineSongPlayDetailsActivity openPlayer(int row) {
        openOnlinePage().getView().findViewById(R.id.chart_top_listened).performClick();
        SongListActivity list = open(SongListActivity.class);
        // The row is scrolled into view and laid out first, because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.recyclerView.scrollToPosition(row);
        TestDevice.idle();
        // The tap goes to the row's rootLayout, which starts the player.
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rootLayout).performClick();
        return open(OnlineSongPlayDetailsActivity.class);
    }

    private static void click(View view) {
        view.performClick();
        TestDevice.idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Scrolling and idling first ensures the row is bound before its view holder is looked up.
        list.scrollToPosition(position);
        TestDevice.idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void scrollToEnd(RecyclerView list) {
        // The idle runs whatever the scroll to the last row posted, such as a request for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestDevice.idle();
    }

    /**
     * A pull on the list: the spinner shows and the layout calls its listener once the spinner's
     * animation ends (animations don't run without drawing, so the call is made here).
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is private to SwipeRefreshLayout, so it is read by reflection under the
        // library's field name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, as a real pull shows it, so that the check afterwards can tell
        // whether the listener's work stopped it.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        TestDevice.idle();
    }

    private static void assertPlaying(OnlineSongPlayDetailsActivity player, DownloadSongs song) {
        assertEquals(song.getName(), player.mTitle.getText().toString());
        // Data sources are compared in the form ShadowMediaPlayer records, which matches how setUp
        // registered each stream.
        assertEquals(DataSource.toDataSource(song.getAudio()), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    // ---- what the stand-in serves ---------------------------------------------------------------

    private static JsonArray jamendo(String query) throws Exception {
        // The query must already contain a '?', since the client id is appended with '&':
        // "tracks?limit=200" becomes "jamendo/v3.0/tracks?limit=200&client_id=…".
        URL url = new URL(WebApiServer.start() + "jamendo/v3.0/" + query + "&client_id=a3f9c2e1");
        try (InputStream in = url.openStream()) {
            // Only the top-level results array is returned; the other fields of the response are
            // dropped.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("results");
        }
    }

    private static List<String> ids(JsonArray results) {
        List<String> ids = new ArrayList<>();
        for (JsonElement result : results) {
            ids.add(result.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static List<String> songIds(SongListActivity list) {
        List<String> ids = new ArrayList<>();
        for (DownloadSongs song : list.adapter.songs) {
            ids.add(song.getId());
        }
        return ids;
    }

    private static List<String> artistIds(List<com.zalnotor.mp3player.music.api.model.OnlineAlbumArtist> artists) {
        List<String> ids = new ArrayList<>();
        for (com.zalnotor.mp3player.music.api.model.OnlineAlbumArtist artist : artists) {
            ids.add(artist.getId());
        }
        return ids;
    }

    /**
     * Flattens a view tree depth-first into its TextView texts, one per line. Views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(text(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
