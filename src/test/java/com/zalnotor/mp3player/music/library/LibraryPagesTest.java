/*
 * Exercises the library pages under MainFragment: the songs, albums, artists and genres tabs, the
 * favourites, recently played and recently added variants, row taps and popup actions. open builds
 * MainActivity and switches the drawer to the wanted page, and tab pages the ViewPager and finds
 * that tab's fragment. row, popup and confirm drive list rows, popup menus and dialogs, each
 * idling the looper afterwards. Results are checked against the adapters and against state that
 * outlives the screen: the media store through the content resolver, playlist 41's members, the
 * service's queue, favourites and play history.
 */
package com.zalnotor.mp3player.music.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.data.PreferenceHelper;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.mvp.model.Artist;
import com.zalnotor.mp3player.music.mvp.model.Genres;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.activity.AlbumDetailActivity;
import com.zalnotor.mp3player.music.ui.activity.ArtistDetailsActivity;
import com.zalnotor.mp3player.music.ui.activity.MainActivity;
import com.zalnotor.mp3player.music.ui.fragment.AlbumDetailFragment;
import com.zalnotor.mp3player.music.ui.fragment.AlbumFragment;
import com.zalnotor.mp3player.music.ui.fragment.ArtistDetailFragment;
import com.zalnotor.mp3player.music.ui.fragment.ArtistFragment;
import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;
import com.zalnotor.mp3player.music.ui.fragment.GenresFragment;
import com.zalnotor.mp3player.music.ui.fragment.MainFragment;
import com.zalnotor.mp3player.music.ui.fragment.SongsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.genres.ui.NativeAdViewHolder;
import app.genres.ui.SongAdapter;
import app.music.ipc.MusicUtils;
import app.player.music.core.favorites.FavouriteManager;

/** MainFragment's pages (library tabs, favourites, recently played, recently added), their rows and popups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LibraryPagesTest {
    /** The catalogue's songs in title order, as the songs page lists them. */
    private static final List<String> SONGS = Arrays.asList("Engine Hymn", "Harbour Lights Are Out", "Low Frequency Garden",
            "Morning at the Kiln", "North of the Orchard", "Paper Compass", "Quarry Lane", "Rust and Ropes",
            "Static Lullaby", "Threadbare Sky");

    /**
     * The Application from TestDevice.setUp, used for the content resolver, the stores and
     * permission grants.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestDevice.setUp();
    }

    /** The main screen's start page (the library), or the drawer item's page for the other actions. */
    private static MainFragment open(String action) {
        // Starts from a fresh MainActivity, and the 700 ms idle lets the start page load before
        // any drawer action.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.idleFor(700);
        // The all-songs action is the start page itself, so only the other actions go through the
        // drawer.
        if (!action.equals("navigate_all_song")) {
            // Any action other than the favourites and recently played ones falls through to
            // nav_recent_add, so a misspelt action lands there and then fails the action check
            // below.
            main.navigationView.getMenu().performIdentifierAction(action.equals("navigate_playlist_favourate") ? R.id.nav_favourite
                    : action.equals("navigate_playlist_recentplay") ? R.id.nav_recent : R.id.nav_recent_add, 0);
            TestDevice.idle();
        }
        MainFragment page = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment keeps the action it was opened with, which proves the drawer switched to
        // the page that was asked for.
        assertEquals(action, page.action);
        return page;
    }

    private static Fragment tab(MainFragment page, int position) {
        // false skips the smooth scroll, so the tab's fragment is attached after a single idle.
        page.viewPager.setCurrentItem(position, false);
        TestDevice.idle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // the tag looked up here; the result is null if that tab was never created.
        return page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Idling first lets a pending layout pass bind the rows, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the tall
        // screen in @Config leaves room for rows as low as position 9.
        TestDevice.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Fragment top(Fragment page) {
        // Detail pages replace the library in fragment_container, so the fragment found there
        // after a row tap is the page that the tap opened.
        return page.getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> titles(SongAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Song song : adapter.songs) {
            // Rows of type 2 are ad slots, listed as "ad" so the tests can see where they sit
            // among the songs.
            titles.add(song.type == 2 ? "ad" : song.title);
        }
        return titles;
    }

    private static void popup(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called with the item directly, and the idle lets the action's work
        // finish before checks.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        TestDevice.idle();
    }

    private static void confirm() {
        // Presses the positive button on the newest dialog, which the delete actions show before
        // removing anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
    }

    private List<Long> library() {
        List<Long> ids = new ArrayList<>();
        // Sorting by _id gives a stable order to compare against fixed id lists such as 106 to
        // 110.
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, "_id");
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids;
    }

    private List<Long> playlist() {
        List<Long> ids = new ArrayList<>();
        // Reads the members of playlist 41 in play order, so appended songs show up at the end.
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", 41),
                new String[]{"audio_id"}, null, null, "play_order");
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids;
    }

    private static long[] queue() throws Exception {
        // Reads the queue straight from the bound service, in play order.
        return MusicUtils.service.getQueueIds();
    }

    @Test
    public void songsPageListsTheCatalogueAndATapPlaysFromThatSong() throws Exception {
        MainFragment page = open("navigate_all_song");
        SongsFragment songs = (SongsFragment) tab(page, 0);
        assertEquals(SONGS, titles(songs.adapter));
        assertEquals(View.GONE, songs.emptyView.getVisibility());
        // Row 3 is Morning at the Kiln in SONGS; tapping it should play that song, with the whole
        // list, in list order, as the queue.
        row(songs.recyclerView, 3).itemView.performClick();
        TestDevice.idleFor(150);
        assertEquals(songs.adapter.songs.get(3).id, MusicUtils.getCurrentAudioId());
        assertArrayEquals(songs.adapter.getSongIds(), queue());
    }

    @Test
    public void albumsArtistsAndGenresPagesOpenTheirRows() {
        MainFragment page = open("navigate_all_song");
        AlbumFragment albums = (AlbumFragment) tab(page, 1);
        List<String> names = new ArrayList<>();
        for (Album album : albums.adapter.albums) {
            names.add(album.title + "/" + album.artistName);
        }
        // Albums are sorted by title and carry their artist's name.
        assertEquals(Arrays.asList("Lanterns Over Quarry Lane/Orla Finchwater", "Paper Compass/Orla Finchwater",
                "Quiet Static/Kasimir Vellt", "Saltwater Engines/The Tin Harbour Club"), names);
        ArtistFragment artists = (ArtistFragment) tab(page, 2);
        names.clear();
        for (Artist artist : artists.adapter.artists) {
            names.add(artist.name + "/" + artist.albumCount + "/" + artist.songCount);
        }
        // Each entry is name/album count/song count; for example, Orla Finchwater has two albums
        // holding five songs.
        assertEquals(Arrays.asList("Kasimir Vellt/1/2", "Orla Finchwater/2/5", "The Tin Harbour Club/1/3"), names);
        GenresFragment genres = (GenresFragment) tab(page, 3);
        names.clear();
        for (Genres genre : genres.adapter.genresList) {
            names.add(genre.title);
        }
        assertEquals(Arrays.asList("Electronic", "Folk", "Indie Rock"), names);

        // Row 3 is the fourth album, Saltwater Engines, which should open an AlbumDetailFragment
        // carrying its name in the arguments.
        row(albums.recyclerView, 3).itemView.performClick();
        TestDevice.idle();
        assertEquals("Saltwater Engines", top(page).getArguments().getString("album_name"));
        assertTrue(top(page) instanceof AlbumDetailFragment);
        // Popping the back stack returns to the library, so the next row tap comes from the pager;
        // the artists and genres tabs were already created by tab above.
        page.getActivity().getSupportFragmentManager().popBackStackImmediate();
        row(artists.recyclerView, 0).itemView.performClick();
        TestDevice.idle();
        assertTrue(top(page) instanceof ArtistDetailFragment);
        assertEquals("Kasimir Vellt", top(page).getArguments().getString("artist_name"));
        page.getActivity().getSupportFragmentManager().popBackStackImmediate();
        row(genres.recyclerView, 1).itemView.performClick();
        TestDevice.idle();
        assertTrue(top(page) instanceof GenresDetailsFragment);
        assertEquals("Folk", top(page).getArguments().getString("genre_name"));
    }

    @Test
    public void favouritesRecentlyPlayedAndRecentlyAddedPages() {
        // The idle between the two adds keeps them apart, and the page lists the later add, 102
        // (Quarry Lane), first.
        FavouriteManager.getInstance(app).addFavorites(new long[]{107});
        TestDevice.idleFor(5);
        FavouriteManager.getInstance(app).addFavorites(new long[]{102});
        MainFragment page = open("navigate_playlist_favourate");
        assertEquals(Arrays.asList("Quarry Lane", "Harbour Lights Are Out"), titles(((SongsFragment) tab(page, 0)).adapter));
        List<String> names = new ArrayList<>();
        for (Genres genre : ((GenresFragment) tab(page, 1)).adapter.genresList) {
            names.add(genre.title);
        }
        // The favourites page's genres tab lists only the genres of favourite songs, two of the
        // three.
        assertEquals(Arrays.asList("Folk", "Indie Rock"), names);

        // The history follows the same rule: 103 then 109 are added, and the later one, Low
        // Frequency Garden, is listed first.
        PreferenceHelper.getInstance(app).addSongId(103);
        TestDevice.idleFor(5);
        PreferenceHelper.getInstance(app).addSongId(109);
        assertEquals(Arrays.asList("Low Frequency Garden", "Threadbare Sky"),
                titles(((SongsFragment) tab(open("navigate_playlist_recentplay"), 0)).adapter));

        List<String> added = titles(((SongsFragment) tab(open("navigate_playlist_recentadd"), 0)).adapter);
        // The first two recently added songs come in a fixed order; the next three are compared
        // after sorting because the test leaves their order among themselves open.
        assertEquals(Arrays.asList("Low Frequency Garden", "Static Lullaby"), added.subList(0, 2));
        assertEquals(Arrays.asList("Engine Hymn", "Harbour Lights Are Out", "Rust and Ropes"), sorted(added.subList(2, 5)));
    }

    private static List<String> sorted(List<String> list) {
        // Sorting a copy leaves both the subList view and the list behind it untouched.
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }

    @Test
    public void songPopupActions() throws Exception {
        MainFragment page = open("navigate_all_song");
        SongsFragment songs = (SongsFragment) tab(page, 0);
        // Row 0 is Engine Hymn, whose id the later checks show to be 108; its holder is kept so
        // its popup can be reopened several times.
        SongAdapter.SongViewHolder engineHymn = (SongAdapter.SongViewHolder) row(songs.recyclerView, 0);
        // Tapping row 9 plays the ten-song list from its last song, giving the queue that
        // play-next and add-to-queue then extend.
        row(songs.recyclerView, 9).itemView.performClick();
        TestDevice.idleFor(150);

        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_play_next);
        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_addto_queue);
        long[] queue = queue();
        // Ten songs, plus one inserted after the current position and one appended at the end,
        // make 12, with 108 in both places.
        assertEquals(12, queue.length);
        assertEquals(108, queue[MusicUtils.service.getQueuePosition() + 1]);
        assertEquals(108, queue[11]);

        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_addto_playlist);
        // The dialog's second entry is the playlist read back below, and 108 joins its four
        // members at the end.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Arrays.asList(106L, 101L, 109L, 104L, 108L), playlist());

        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_goto_album);
        // Go-to-album and go-to-artist start the detail activities with the song's album and
        // artist names as extras.
        Intent album = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Saltwater Engines", album.getStringExtra("album_name"));
        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_goto_artist);
        Intent artist = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("The Tin Harbour Club", artist.getStringExtra("artist_name"));

        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_share);
        Intent share = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps the actual send intent, whose stream is the song's media-store
        // URI.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 108),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // The ringtone action needs the write-settings permission; once it is granted, the default
        // ringtone becomes the song's URI.
        shadowOf(app).grantPermissions("android.permission.WRITE_SETTINGS");
        engineHymn.popupMenu.performClick();
        popup(R.id.popup_song_set_as_ringtone);
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 108),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        engineHymn.popupMenu.performClick();
        // After the confirmation, 108 is gone from the media store and the list shrinks to the
        // other nine titles in the same order.
        popup(R.id.popup_song_delete);
        confirm();
        assertTrue(!library().contains(108L));
        assertEquals(SONGS.subList(1, 10), titles(songs.adapter));
    }

    @Test
    public void genrePopupActions() throws Exception {
        MainFragment page = open("navigate_all_song");
        GenresFragment genres = (GenresFragment) tab(page, 3);
        // Row 0 is Electronic, and its popup button is a view inside the row.
        View electronic = row(genres.recyclerView, 0).itemView.findViewById(R.id.popup_menu);
        electronic.performClick();
        // Adding the genre to the empty queue leaves exactly its songs, 109 and 110.
        popup(R.id.popup_album_addto_queue);
        assertArrayEquals(new long[]{109, 110}, queue());
        electronic.performClick();
        popup(R.id.popup_album_addto_playlist);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The genre's songs are appended after the playlist's four existing members.
        assertEquals(Arrays.asList(106L, 101L, 109L, 104L, 109L, 110L), playlist());

        row(genres.recyclerView, 1).itemView.findViewById(R.id.popup_menu).performClick();
        popup(R.id.popup_artist_delete);
        // Folk holds five songs, and the dialog title counts them through the delete_song_title
        // string.
        assertEquals(app.getString(R.string.delete_song_title, "5 songs"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        confirm();
        // Deleting Folk removes ids 101 to 105 from the media store, and the genres tab drops to
        // two rows.
        assertEquals(Arrays.asList(106L, 107L, 108L, 109L, 110L), library());
        assertEquals(2, genres.adapter.getItemCount());

        // On the favourites page no confirm step is pressed, and delete only removes favourites:
        // row 0 is the genre holding 109, so only 106 is left, and the library is unchanged.
        FavouriteManager.getInstance(app).addFavorites(new long[]{106, 109});
        GenresFragment favourites = (GenresFragment) tab(open("navigate_playlist_favourate"), 1);
        row(favourites.recyclerView, 0).itemView.findViewById(R.id.popup_menu).performClick();
        popup(R.id.popup_artist_delete);
        assertArrayEquals(new long[]{106}, FavouriteManager.getInstance(app).getFavoriteIds());

        // The history already holds 109 from the earlier playback, then 107 and 110. Deleting row
        // 1 on the recently played genres tab drops 107 from the history only, leaving 110 then
        // 109, newest first.
        PreferenceHelper.getInstance(app).addSongId(107);
        PreferenceHelper.getInstance(app).addSongId(110);
        GenresFragment recent = (GenresFragment) tab(open("navigate_playlist_recentplay"), 1);
        row(recent.recyclerView, 1).itemView.findViewById(R.id.popup_menu).performClick();
        popup(R.id.popup_artist_delete);
        // 109 played when Electronic went into the empty queue
        assertArrayEquals(new long[]{110, 109}, PreferenceHelper.getInstance(app).getRecentIds(10));
        assertEquals(Arrays.asList(106L, 107L, 108L, 109L, 110L), library());
    }

    @Test
    public void emptyLibraryShowsTheEmptyView() {
        // Deleting every media row before the screen opens leaves each page with nothing to list.
        app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        MainFragment page = open("navigate_all_song");
        SongsFragment songs = (SongsFragment) tab(page, 0);
        assertEquals(View.VISIBLE, songs.emptyView.getVisibility());
        // The songs list is hidden as INVISIBLE while the empty view shows.
        assertEquals(View.INVISIBLE, songs.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, ((AlbumFragment) tab(page, 1)).emptyView.getVisibility());
        assertEquals(View.VISIBLE, ((GenresFragment) tab(page, 3)).emptyView.getVisibility());
    }

    @Test
    public void adSlotsDoNotShiftOrHideSongs() throws Exception {
        // Choosing the admob platform turns on ad slots in the adapters.
        ListenerApp.setShowPlatformId(app, "admob");
        MainFragment page = open("navigate_all_song");
        SongsFragment songs = (SongsFragment) tab(page, 0);
        List<String> expected = new ArrayList<>(SONGS);
        // One ad slot goes in at position 1, after the first song, and the songs keep their order
        // around it.
        expected.add(1, "ad");
        assertEquals(expected, titles(songs.adapter));
        assertTrue(row(songs.recyclerView, 1) instanceof NativeAdViewHolder);
        // songIds stays at the ten real songs, so ads never enter the queue.
        assertEquals(10, songs.adapter.songIds.length);
        // Because of the ad at position 1, row 2 holds the second song; the tap plays Harbour
        // Lights Are Out, not the song at index 2 of the id array.
        row(songs.recyclerView, 2).itemView.performClick();
        TestDevice.idleFor(150);
        assertEquals("Harbour Lights Are Out", MusicUtils.getTitle());
        assertArrayEquals(songs.adapter.songIds, queue());
        // The albums and genres adapters also put an ad, view type 2, at position 1, raising four
        // albums to five items and three genres to four.
        assertEquals(2, ((AlbumFragment) tab(page, 1)).adapter.getItemViewType(1));
        assertEquals(5, ((AlbumFragment) tab(page, 1)).adapter.getItemCount());
        GenresFragment genres = (GenresFragment) tab(page, 3);
        assertEquals(4, genres.adapter.getItemCount());
        assertEquals(2, genres.adapter.getItemViewType(1));
    }
}
