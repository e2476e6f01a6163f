package app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.afollestad.appthemeengine.Config;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Album;
import com.zalnotor.mp3player.music.mvp.model.Artist;
import com.zalnotor.mp3player.music.mvp.model.Song;

import app.music.player.core.loader.SongLoader;
import app.songs.GenreSongsOnSubscribe;
import app.songs.SingleAlbumOnSubscribe;
import app.songs.SingleArtistOnSubscribe;
import app.songs.SongsByAlbumOnSubscribe;

import java.util.List;

import rx.Observable;

/**
 * The app's shared helpers: the theme key and colours, the placeholder art, and the library
 * queries that the lists and the app.songs mappers use.
 */
public final class Helpers {

    private Helpers() {
    }

    /**
     * The theme engine key: "dark_theme" when the "dark_theme" preference is on, else
     * "light_theme".
     */
    public static String getATEKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false) ? "dark_theme" : "light_theme";
    }

    /**
     * The swatch that covers most of the image, or null when the palette has none.
     */
    public static Palette.Swatch getDominantSwatch(Palette palette) {
        return palette.getDominantSwatch();
    }

    /**
     * A colour that stands out on the given one: half way to black for a light colour, half way
     * to white for a dark one.
     */
    public static int getContrastColor(int color) {
        return ColorUtils.blendARGB(color, ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE, 0.5f);
    }

    /**
     * The given colour with its brightness cut by a fifth, as for a status bar under it.
     */
    public static int getStatusBarColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * The accent colour the theme engine keeps for the current theme.
     */
    public static int getAccentColor(Context context) {
        return Config.accentColor(context, getATEKey(context));
    }

    /**
     * The theme's background colour.
     */
    public static int getBackgroundColor(Context context) {
        return themeColor(context, android.R.attr.colorBackground);
    }

    /**
     * The theme's primary colour.
     */
    public static int getPrimaryColor(Context context) {
        return themeColor(context, R.attr.colorPrimary);
    }

    /**
     * The theme's primary text colour.
     */
    public static int getTextColorPrimary(Context context) {
        return themeColor(context, android.R.attr.textColorPrimary);
    }

    /**
     * The theme's secondary text colour.
     */
    public static int getTextColorSecondary(Context context) {
        return themeColor(context, android.R.attr.textColorSecondary);
    }

    private static int themeColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    /**
     * The art shown for an album that has none.
     */
    public static Drawable getAlbumPlaceholder(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_empty_music);
    }

    /**
     * The art shown for an artist that has none.
     */
    public static Drawable getArtistPlaceholder(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_empty_artist);
    }

    /**
     * The album with this id, or an empty Album when there is none; read on subscription.
     */
    public static Observable<Album> getAlbum(Context context, long albumId) {
        return Observable.defer(() -> Observable.create(new SingleAlbumOnSubscribe(context.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album", "artist", "artist_id", "numsongs", "minyear"},
                "_id=?", new String[]{String.valueOf(albumId)}, null))));
    }

    /**
     * The artist with this id, or an empty Artist when there is none; read on subscription.
     */
    public static Observable<Artist> getArtist(Context context, long artistId) {
        return Observable.defer(() -> Observable.create(new SingleArtistOnSubscribe(context.getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "number_of_albums", "number_of_tracks"},
                "_id=?", new String[]{String.valueOf(artistId)}, null))));
    }

    /**
     * The song with this id; completes without an item when there is none.
     */
    public static Observable<Song> getSong(Context context, long songId) {
        return SongLoader.getSongs(context, "_id=?", new String[]{String.valueOf(songId)}, null).flatMap(Observable::from);
    }

    /**
     * The songs of one album, in the album-song sort order the user keeps.
     */
    public static Observable<List<Song>> getAlbumSongs(Context context, long albumId) {
        return Observable.create(new SongsByAlbumOnSubscribe(context, albumId));
    }

    /**
     * The songs of one genre.
     */
    public static Observable<List<Song>> getGenreSongs(Context context, long genreId) {
        return Observable.create(new GenreSongsOnSubscribe(context, genreId));
    }
}
