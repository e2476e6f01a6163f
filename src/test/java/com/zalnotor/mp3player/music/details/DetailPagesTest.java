/*
 * Checks the local library's detail pages inside MainActivity against the songs and folders in
 * TestDevice's media library. launch builds the activity from an action with optional id and name
 * extras, and page reads whichever fragment the container holds. tapRow lays a list out at a fixed
 * 1080 by 1920 size so its rows exist, then taps one; page then returns the fragment the tap put
 * in place. setUp resets the device before each test.
 */
package com.zalnotor.mp3player.music.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.TestDevice;
import com.zalnotor.mp3player.music.mvp.model.Folder;
import com.zalnotor.mp3player.music.mvp.model.Song;
import com.zalnotor.mp3player.music.ui.activity.MainActivity;
import com.zalnotor.mp3player.music.ui.fragment.AlbumDetailFragment;
import com.zalnotor.mp3player.music.ui.fragment.ArtistDetailFragment;
import com.zalnotor.mp3player.music.ui.fragment.ArtistMusicFragment;
import com.zalnotor.mp3player.music.ui.fragment.FolderSongsFragment;
import com.zalnotor.mp3player.music.ui.fragment.FoldersFragment;
import com.zalnotor.mp3player.music.ui.fragment.GenresDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.genres.ui.SongAdapter;

/** The folders page and the album, artist and genre pages MainActivity hosts. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

    @Before
    public void setUp() throws Exception {
        // Resets the app singletons and fills the media library before any activity is built.
        TestDevice.setUp();
    }

    /**
     * The id and name extras are added only when idKey is non-null, and the action may be null;
     * the folders test uses both for a plain launch. The id is stored as a long.
     */
    static MainActivity launch(String action, String idKey, long id, String nameKey, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(action);
        if (idKey != null) {
            intent.putExtra(idKey, id).putExtra(nameKey, name);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestDevice.idle();
        return activity;
    }

    static Fragment page(MainActivity activity) {
        // After a tap this returns the fragment the tap put in place of the previous page.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static List<String> titles(SongAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Song song : adapter.songs) {
            titles.add(song.title);
        }
        return titles;
    }

    /** Lays the list out as a screen would and taps the row at this position. */
    static void tapRow(RecyclerView list, int position) {
        // Without a measure and layout pass the list binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestDevice.idle();
    }

    @Test
    public void foldersDrawerItemListsTheFoldersAndAFolderOpensItsSongs() {
        MainActivity activity = launch(null, null, 0, null, null);
        TestDevice.idleFor(700);
        // Runs the drawer item's action directly, as tapping nav_folder would.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_folder, 0);
        TestDevice.idle();

        FoldersFragment folders = (FoldersFragment) page(activity);
        List<String> names = new ArrayList<>();
        for (Object folder : folders.adapter.folders) {
            names.add(((Folder) folder).name);
        }
        // Folders come in this order, so row 2, tapped below, is Paper Compass with its two songs.
        assertEquals(Arrays.asList("Quiet Static", "Lanterns Over Quarry Lane", "Paper Compass", "Saltwater Engines"), names);
        assertEquals(View.GONE, folders.emptyView.getVisibility());

        tapRow(folders.recyclerView, 2);
        FolderSongsFragment songs = (FolderSongsFragment) page(activity);
        assertEquals(Arrays.asList("North of the Orchard", "Paper Compass"), titles(songs.adapter));
    }

    @Test
    public void navigateAlbumShowsTheAlbumAndItsTracks() {
        MainActivity activity = launch("navigate_album", "album_id", 13, "album_name", "Saltwater Engines");
        AlbumDetailFragment album = (AlbumDetailFragment) page(activity);
        // The collapsing toolbar title must equal the album name passed in the intent.
        assertEquals("Saltwater Engines", album.collapsingToolbarLayout.getTitle().toString());
        assertEquals(Arrays.asList("Rust and Ropes", "Harbour Lights Are Out", "Engine Hymn"), titles(album.adapter));
    }

    @Test
    public void navigateArtistShowsAlbumsAndSongsAndAnAlbumRowOpensTheAlbum() {
        MainActivity activity = launch("navigate_artist", "artist_id", 21, "artist_name", "Orla Finchwater");
        ArtistDetailFragment artist = (ArtistDetailFragment) page(activity);
        assertEquals("Orla Finchwater", artist.collapsingToolbarLayout.getTitle().toString());
        // The artist's albums come in this order, so row 1, tapped below, is Paper Compass.
        assertEquals("Lanterns Over Quarry Lane", artist.albumAdapter.albums.get(0).title);
        assertEquals("Paper Compass", artist.albumAdapter.albums.get(1).title);
        // The artist's songs live in a child fragment inside the artist page, so they are looked
        // up in its child fragment manager.
        ArtistMusicFragment songs = (ArtistMusicFragment) artist.getChildFragmentManager().findFragmentById(R.id.artist_songs_container);
        assertEquals(Arrays.asList("Morning at the Kiln", "Quarry Lane", "Threadbare Sky", "Paper Compass", "North of the Orchard"),
                titles(songs.adapter));

        // Tapping an album row replaces the artist page in the container with that album's page.
        tapRow(artist.albumsRecyclerView, 1);
        AlbumDetailFragment album = (AlbumDetailFragment) page(activity);
        assertEquals("Paper Compass", album.collapsingToolbarLayout.getTitle().toString());
        assertEquals(Arrays.asList("Paper Compass", "North of the Orchard"), titles(album.adapter));
    }

    @Test
    public void navigateGenresShowsTheGenresSongs() {
        // Genre 32 is opened by id, and its name extra must become the toolbar title.
        MainActivity activity = launch("navigate_genres", "genres_id", 32, "genres_name", "Indie Rock");
        GenresDetailsFragment genre = (GenresDetailsFragment) page(activity);
        assertEquals("Indie Rock", genre.collapsingToolbarLayout.getTitle().toString());
        assertEquals(Arrays.asList("Engine Hymn", "Harbour Lights Are Out", "Rust and Ropes"), titles(genre.adapter));
    }
}
