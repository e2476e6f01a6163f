/*
 * Runs the now-playing screen: title, artist, album art with a blurred copy as background, a seek
 * bar and the transport, shuffle, repeat, favorite and queue controls, all colored from a palette
 * of the art. onCreate builds the presenter by hand from the Dagger component, attaches this
 * activity as its view, loads a banner when a network is connected and calls refreshUi. refreshUi
 * asks the presenter to refresh, loads the art through Glide, starts the progress loop through
 * onSaved and re-subscribes to RxBus events. progressUpdater then reposts itself on the seek bar
 * while playback runs and passes the position to the lyrics dialog. onDestroy unsubscribes the
 * presenter, drops the RxBus registrations and removes the loop.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;

import app.utils.Helpers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appnext.banners.BannerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.MusicService;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.dialogs.LyricsViewDialog;
import com.zalnotor.mp3player.music.ui.dialogs.PlayqueueDialog;
import com.zalnotor.mp3player.music.widget.LyricView;
import com.zalnotor.mp3player.music.widget.PlayPauseView;

import app.music.ipc.MusicUtils;
import app.music.ipc.RxBus;
import app.ads.AdManager;
import app.event.Marker;
import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.di.component.DaggerLyricsComponent;
import app.di.module.ActivityModule;
import app.di.module.PlaybackModule;
import app.model.SongKey;
import app.model.SongMeta;
import app.player.music.core.favorites.FavouriteManager;
import app.mvp.contract.SongEditPresenter;
import app.mvp.contract.SongEditView;
import app.player.music.core.mvp.presenter.PlaybackPresenter;
import app.mvp.repository.SongEditRepository;
import app.music.player.core.permissions.PermissionHelper;
import app.playback.listeners.MainPlayerActivity;
import app.playback.listeners.MusicPlayFavoriteAction;
import app.playback.listeners.MusicPlayLogErrorAction;
import app.playback.listeners.MusicPlayNoopErrorAction;
import app.playback.listeners.MusicPlayRefreshAction;
import app.playback.listeners.OuterDelegateListener;
import app.playback.listeners.SeekBarListener;
import app.playback.listeners.SongMenuClickListener;
import app.player.music.core.utils.DrawableUtils;
import app.util.EqualizerLauncher;
import app.utils.MediaUtils;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The activity is the SongEditView handed to the presenter through attachView in onCreate, so the
 * overridden view methods below are how that presenter reaches these widgets.
 */
public class MusicPlayDetailsActivity extends MainPlayerActivity implements SongEditView {
    /**
     * Built in onCreate. The click handlers cast it to PlaybackPresenter, so whatever
     * createPlaybackController returns must be one, or those clicks throw ClassCastException.
     */
    public SongEditPresenter presenter;
    // Updates the seek bar, the elapsed time and the lyrics while playback runs
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            // The seek bar's max is set in milliseconds by setMax(getDuration) and setRating, so
            // the position goes in unscaled.
            long pos = MusicUtils.getPosition();
            mSeekBar.setProgress((int) pos);
            // Progress is in milliseconds, so dividing by 1000 gives whole seconds: 83500 becomes
            // 83 before formatting.
            String durationString = MediaUtils.formatDuration(MusicPlayDetailsActivity.this, mSeekBar.getProgress() / 1000);
            duration.setText(durationString);
            // While playing, the runnable reposts itself every 10 ms. Once playback stops it ends
            // the loop itself, and onSaved is what starts it again.
            if (MusicUtils.isPlaying()) {
                mSeekBar.postDelayed(progressUpdater, 10);
            } else {
                String duration1 = MediaUtils.formatDuration(MusicPlayDetailsActivity.this, mSeekBar.getProgress() / 1000);
                duration.setText(duration1);
                mPlayPauseView.pause();
                // Also drops any other pending post of this runnable, so a stop leaves no queued
                // tick behind.
                mSeekBar.removeCallbacks(this);

            }
            // Kept so showLyrics can seed a dialog with the latest position.
            currentPosition = pos;

            // The dialog, or its lyric view, exists only after it has been shown, so both are
            // checked before the time is pushed.
            if (lyricsDialog != null && lyricsDialog.mLyricView != null) {
                lyricsDialog.mLyricView.setCurrentTimeMillis(pos);

            }
        }
    };
    @BindView(R.id.play_pause)
    public PlayPauseView mPlayPauseView;
    @BindView(R.id.song_progress)
    public SeekBar mSeekBar;
    /**
     * Read from FavouriteManager in setPalette and flipped by onFavoriteClick only when the
     * manager reports the change.
     */
    public boolean isFavorite = false;
    /**
     * Created on first use in onPlayQueueClick and reused afterwards. setPalette recolors it only
     * once it exists.
     */
    public PlayqueueDialog playQueueDialog;
    /**
     * Created on first use in showLyrics and reused. The progress loop and setImageFile push to
     * its lyric view when there is one.
     */
    public LyricsViewDialog lyricsDialog;
    /**
     * Compared case-insensitively in loadAd to choose a banner container.
     */
    public String adType;
    public AdManager adManager;
    /**
     * Last position in milliseconds written by progressUpdater.
     */
    public long currentPosition;
    /**
     * Set by setImageFile; null means the hint is shown in place of lyrics.
     */
    public File lyricsFile;
    /**
     * Set by the Glide callback in refreshUi and cleared at the start of each refreshUi.
     */
    public Bitmap albumArtBitmap;
    /**
     * The contrast color of the palette's primary color. It stays 0 until setPalette has run once,
     * and onFavoriteClick reuses it.
     */
    public int accentColor;

    @BindView(R.id.rootView)
    public LinearLayout mainLayout;
    @BindView(R.id.temp2)
    public MaterialIconView favorite;
    @BindView(R.id.popup_menu)
    public ImageView popupMenu;
    @BindView(R.id.duration)
    public TextView duration;
    @BindView(R.id.total_duration)
    public TextView totalDuration;
    @BindView(R.id.repeat)
    public ImageView repeat;
    @BindView(R.id.up_indicator)
    public ImageView upIndicator;
    @BindView(R.id.playlist)
    public MaterialIconView iconPlayQueue;
    @BindView(R.id.add_to_playlist)
    public MaterialIconView iconAddPlayList;
    @BindView(R.id.albumArt)
    public ImageView mAlbumArt;
    @BindView(R.id.shuffle)
    public MaterialIconView shuffle;
    @BindView(R.id.background_image)
    public ImageView backgroundImage;
    @BindView(R.id.equalizer)
    public ImageView equalizer;
    @BindView(R.id.song_title)
    public TextView mTitle;
    @BindView(R.id.artist_name)
    public TextView mArtist;
    @BindView(R.id.next_btn)
    public MaterialIconView next;
    @BindView(R.id.previous_btn)
    public MaterialIconView previous;
    /**
     * Null when no swatch was found. The dialogs receive a palette only when this is non-null.
     */
    public Palette.Swatch paletteSwatch;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one setAsRingtone uses to open the write-settings screen. On
        // return the permission is checked again and the ringtone set for currentPath.
        switch (requestCode) {
            // request code of the write-settings screen
            case 2:
                // Below API 23 nothing happens for this code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(this)) {
                        setAsRingtone(this, currentPath);
                    } else {
                        Log.d("MainActivity", "Denied or Grant permission Manually");
                    }
                    break;
                }
        }
    }

    /**
     * Sets the file at path as the ringtone if either check passes. Otherwise it opens the system
     * write-settings screen for this package with request code 2, so onActivityResult can try
     * again after the user returns.
     */
    public void setAsRingtone(Context ctx, String path) {
        boolean hasWriteSettingsPermission = PermissionHelper.hasPermission("android.permission.WRITE_SETTINGS");
        if (hasWriteSettingsPermission || Settings.System.canWrite(ctx)) {
            MediaUtils.setRingtone(ctx, path);
            Toast.makeText(ctx, "Ringtone set", Toast.LENGTH_SHORT).show();
        } else {
            if (PermissionHelper.hasPermission("android.permission.WRITE_SETTINGS")) {
                setAsRingtone(this, path);
            } else {
                // Both branches open the same settings screen; the rationale check does not change
                // the outcome.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_SETTINGS")) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    // Guards startActivityForResult, which throws ActivityNotFoundException when
                    // no activity resolves the intent.
                    if (!canHandleIntent(this, intent)) {
                        Toast.makeText(this, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(intent, 2);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    if (!canHandleIntent(this, intent)) {
                        Toast.makeText(this, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(intent, 2);
                    }
                }
            }
            // Logged on every path where the permission is missing, including after the settings
            // screen has been launched.
            Log.d("SonListAdapter", "Write Permission Not Granted on mashmallow+");
        }

    }


    /**
     * Returns true when at least one activity matches with MATCH_DEFAULT_ONLY, that is, one that
     * can be started by this implicit intent.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Tries Helpers.getDominantSwatch(palette) first, then the vibrant, then the muted swatch. When
     * all three give null, the theme color and the platform default text colors are used.
     */
    @Override
    public void setPalette(Palette palette) {
        paletteSwatch = Helpers.getDominantSwatch(palette);
        int primaryColor;
        if (paletteSwatch == null) {
            if (palette.getVibrantSwatch() == null) {
                paletteSwatch = palette.getMutedSwatch();
            } else {
                paletteSwatch = palette.getVibrantSwatch();
            }
            if (paletteSwatch == null) {
                primaryColor = Helpers.getBackgroundColor(getContext());
                mTitle.setTextColor(getContext().getResources().getColor(android.R.color.primary_text_light));
                mArtist.setTextColor(getContext().getResources().getColor(android.R.color.secondary_text_light));
            } else {
                primaryColor = paletteSwatch.getRgb();
                int paletteTextColor = paletteSwatch.getTitleTextColor();
                // OR-ing with 0xff000000 forces the alpha byte to 255, so a title color of
                // 0x80FFFFFF becomes 0xFFFFFFFF. The artist keeps the swatch's own alpha.
                mTitle.setTextColor(0xff000000 | paletteTextColor);
                mArtist.setTextColor(paletteTextColor);
            }
        } else {
            primaryColor = paletteSwatch.getRgb();
            int paletteTextColor = paletteSwatch.getTitleTextColor();
            mTitle.setTextColor(0xff000000 | paletteTextColor);
            mArtist.setTextColor(paletteTextColor);
        }
        // Every control below is tinted with this contrast color. The primary color goes to the
        // play icon, the secondary progress and the art's ripple.
        accentColor = Helpers.getContrastColor(primaryColor);

        // Only dialogs that already exist are recolored here. Later showings apply the swatch
        // themselves.
        if (playQueueDialog != null
                && paletteSwatch != null) {
            playQueueDialog.applyPalette(paletteSwatch);
        }
        if (lyricsDialog != null
                && paletteSwatch != null) {
            lyricsDialog.applyPalette(paletteSwatch);
        }
        mPlayPauseView.setDrawableColor(primaryColor);
        mPlayPauseView.setCircleColor(accentColor);
        mPlayPauseView.setCircleAlpah(255);
        mPlayPauseView.setEnabled(true);
        next.setEnabled(true);
        next.setColor(accentColor);
        previous.setColor(accentColor);
        next.setColor(accentColor);
        iconPlayQueue.setColor(accentColor);
        iconAddPlayList.setColor(accentColor);
        duration.setTextColor(accentColor);
        totalDuration.setTextColor(accentColor);
        // Tint lists need API 21; on older versions these views keep their default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            repeat.setImageTintList(ColorStateList.valueOf(accentColor));
            mSeekBar.setProgressTintList(ColorStateList.valueOf(accentColor));
            mSeekBar.setThumbTintList(ColorStateList.valueOf(accentColor));
            mSeekBar.setSecondaryProgressTintList(ColorStateList.valueOf(primaryColor));
            popupMenu.setImageTintList(ColorStateList.valueOf(accentColor));
            upIndicator.setImageTintList(ColorStateList.valueOf(accentColor));
            equalizer.setImageTintList(ColorStateList.valueOf(accentColor));
        }
        // Favorite state is read again for the current audio id each time a palette arrives, so a
        // song change also updates the heart color.
        isFavorite = FavouriteManager.getInstance(getContext()).isFavorite(MusicUtils.getCurrentAudioId());
        if (isFavorite) {
            // Favorites always use this fixed color rather than the palette accent.
            favorite.setColor(Color.parseColor("#E97767"));
        } else {
            favorite.setColor(accentColor);
        }
        int shuffleMode = MusicUtils.getShuffleMode();
        // Modes 1 and 2 both count as shuffle on, the same test onShuffleClick uses.
        if (shuffleMode == 2 || shuffleMode == 1) {
            shuffle.setColor(getResources().getColor(R.color.colorAccent));
        } else {
            shuffle.setColor(accentColor);
        }
        mAlbumArt.setForeground(DrawableUtils.createRipple(primaryColor, 8, 1));
    }

    @Override
    public void setCoverBitmap(Bitmap bitmap) {
        mAlbumArt.setImageBitmap(bitmap);
        // Radius 30 with sampling 4 means the bitmap is scaled down by a factor of 4 before it is
        // blurred. refreshUi uses the same values.
        Blurry.with(this)
                .radius(30)
                .sampling(4)
                .from(bitmap)
                .into(backgroundImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_music_play);
        // Binding must come before the presenter and refreshUi touch any @BindView field, which
        // are null until then.
        ButterKnife.bind(this);
        AppComponent appComponent =
                ((ListenerApp) getApplication()).getComponent();
        // The component is assembled by hand, with the playback module set as a field, and the
        // presenter is then built from its modules directly.
        DaggerLyricsComponent.Builder builder = DaggerLyricsComponent.builder();
        builder.appComponent(appComponent);
        builder.activityModule(new ActivityModule(this));
        builder.playbackModule = new PlaybackModule();
        DaggerLyricsComponent component = (DaggerLyricsComponent) builder.build();
        // The presenter is provided through the component's playback module
        PlaybackModule playbackModule = component.playbackModule;
        // The repository comes from the app component, which is cast to DaggerAppComponent to
        // reach it.
        Marker marker = ((DaggerAppComponent) component.appComponent).getMusicRepository();
        Preconditions.checkNotNull(marker, "Cannot return null from a non-@Nullable component method");
        // The chain runs repository, then queue, then presenter. Each step is checked, and a null
        // throws NullPointerException with the given message.
        SongEditRepository playbackQueue = playbackModule.createPlaybackQueue(marker);
        Preconditions.checkNotNull(playbackQueue, "Cannot return null from a non-@Nullable @Provides method");
        SongEditPresenter songEditPresenter = playbackModule.createPlaybackController(playbackQueue);
        Preconditions.checkNotNull(songEditPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = songEditPresenter;
        // Attaching must come before refreshUi, which calls presenter.refresh().
        presenter.attachView(this);
        adManager = AdManager.getInstance(this);
        adType = ListenerApp.getShowPlatformId(this);
        ConnectivityManager manager
                = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // The banner is requested only when a network is connected at creation time; nothing
        // retries later.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
            loadAd();
        refreshUi();
        // Set only here; onActivityResult reads it when the write permission comes back.
        currentPath = getAudioPath();
    }

    /**
     * The album art's Glide target; OuterDelegateListener hands the palette to its activity.
     */
    public abstract class PaletteListener extends SimpleTarget<Bitmap> {
        /**
         * Gives the anonymous Glide target in refreshUi a direct handle on the outer activity.
         */
        public final MusicPlayDetailsActivity activity = MusicPlayDetailsActivity.this;
    }

    public enum RepeatMode {
        REPEATALL, CURRENT, SHUFFLE
    }

    /**
     * The color, the flag and the RxBus event change only when the manager returns 1 for the
     * single id; any other result gives the fail message.
     */
    @OnClick(R.id.temp2)
    public void onFavoriteClick() {
        int msg;
        if (isFavorite) {
            if (FavouriteManager.getInstance(getContext()).removeFavorites(new long[]{MusicUtils.getCurrentAudioId()}) == 1) {
                favorite.setColor(accentColor);
                isFavorite = false;
                msg = R.string.remove_favorite_success;
                // The empty SongMeta reaches the subscription made in refreshUi, which handles it
                // with MusicPlayFavoriteAction.
                RxBus.getInstance().bus.onNext(new SongMeta());

            } else {
                msg = R.string.remove_favorite_fail;
            }
        } else {
            if (FavouriteManager.getInstance(getContext()).addFavorites(new long[]{MusicUtils.getCurrentAudioId()}) == 1) {
                favorite.setColor(Color.parseColor("#E97767"));
                msg = R.string.add_favorite_success;
                isFavorite = true;
                RxBus.getInstance().bus.onNext(new SongMeta());
            } else {
                msg = R.string.add_favorite_fail;
            }
        }

        // A toast is shown in every one of the four outcomes.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.next_btn)
    public void onNextClick() {
        ((PlaybackPresenter) presenter).next();
        // Rebinds title, art, palette and listeners for the new song.
        refreshUi();
    }

    @OnClick(R.id.repeat)
    public void onRepetSongClick() {
        int repeatMode = MusicUtils.getRepeatMode();
        // Modes 0 and 1 go to 2 with the list icon, and any other value goes to 1 with the
        // one-shot icon: 2 becomes 1, 1 becomes 2, 0 becomes 2.
        if (repeatMode != 1 && repeatMode != 0) {
            repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_one_shot));
            MusicUtils.setRepeatMode(1);
            Toast.makeText(MusicPlayDetailsActivity.this, getString(R.string.repeating_current_song), Toast.LENGTH_SHORT).show();
            RepeatMode r = RepeatMode.CURRENT;
        } else {
            repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_repeat));
            MusicUtils.setRepeatMode(2);
            Toast.makeText(MusicPlayDetailsActivity.this, getString(R.string.repeating_all_song), Toast.LENGTH_SHORT).show();
            RepeatMode r = RepeatMode.REPEATALL;
        }
    }

    @OnClick(R.id.shuffle)
    public void onShuffleClick() {
        int shuffleMode = MusicUtils.getShuffleMode();
        int repeatMode = MusicUtils.getRepeatMode();
        // Turning shuffle on also flips repeat: 0 or 1 becomes 2, anything else becomes 1. Modes
        // other than 0, 1 and 2 leave everything unchanged.
        if (shuffleMode == 0) {
            // This red lasts until the next setPalette, which paints an active shuffle with
            // colorAccent.
            shuffle.setColor(Color.RED);
            MusicUtils.setShuffleMode(MusicService.SHUFFLE_NORMAL);
            if (repeatMode == 1 || repeatMode == 0) {
                MusicUtils.setRepeatMode(2);
            } else {
                MusicUtils.setRepeatMode(1);
            }
            RepeatMode r = RepeatMode.SHUFFLE;

            Toast.makeText(MusicPlayDetailsActivity.this, getString(R.string.shuffle_is_on), Toast.LENGTH_SHORT).show();

        } else if (shuffleMode == 1 || shuffleMode == 2) {
            shuffle.setColor(accentColor);
            MusicUtils.setShuffleMode(MusicService.SHUFFLE_NONE);
            // Reads the repeat mode again after shuffle has been switched off.
            if (MusicUtils.getRepeatMode() == 2) {
                RepeatMode r = RepeatMode.REPEATALL;
            } else if (MusicUtils.getRepeatMode() == 1) {
                RepeatMode r = RepeatMode.CURRENT;
            }
            Toast.makeText(MusicPlayDetailsActivity.this, getString(R.string.shuffle_is_off), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.playlist)
    public void onPlayQueueClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (playQueueDialog == null)
            playQueueDialog = new PlayqueueDialog();
        // The swatch is applied after show so a reused dialog is recolored as well.
        playQueueDialog.show(fragmentManager, "fragment_bottom_dialog");
        if (paletteSwatch != null) playQueueDialog.applyPalette(paletteSwatch);

    }


    public void showLyrics() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog reads position and file from its fields when its view is created, on every
        // showing. A view that exists already is updated through the lyric view below.
        if (lyricsDialog == null) {
            LyricsViewDialog dialog = new LyricsViewDialog();
            lyricsDialog = dialog;
        }
        lyricsDialog.currentTimeMillis = currentPosition;
        lyricsDialog.lyricsFile = lyricsFile;
        lyricsDialog.show(fragmentManager, "lyrics_dialog");
        // The lyric view exists only when the dialog's view was created before, so a reused dialog
        // is loaded and positioned here.
        LyricView lyricView = lyricsDialog.mLyricView;
        if (lyricView != null) {
            if (this.lyricsFile == null) {
                lyricView.showHint("No Lyrics found");
            } else lyricView.loadLyrics(this.lyricsFile, "UTF-8");
        }
        LyricView timeLyricView = lyricsDialog.mLyricView;
        if (timeLyricView != null) {
            timeLyricView.setCurrentTimeMillis(this.currentPosition);
        }
        if (paletteSwatch != null) lyricsDialog.applyPalette(paletteSwatch);

    }

    /**
     * Called from onCreate, onNextClick and onPreviousClick. Each call replaces the two RxBus
     * subscriptions keyed on this activity and sets new listeners on the views.
     */
    public void refreshUi() {
        ((PlaybackPresenter) presenter).refresh();
        // New listener objects are set on every call, which replaces the previous ones.
        popupMenu.setOnClickListener(new SongMenuClickListener(this));
        mSeekBar.setSecondaryProgress(mSeekBar.getMax());
        if (mSeekBar != null)
            mSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        String title = MusicUtils.getTitle();
        String artist = MusicUtils.getCurrentArtist();

        // Title and artist are shown only when both are present. Otherwise the app name is shown
        // with an empty artist.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(artist)) {
            mTitle.setText(title);
            mArtist.setText(artist);
        } else {
            mTitle.setText(mTitle.getContext().getResources().getString(R.string.app_name));
            mArtist.setText("");
        }
        // the song before's art is no background for this one
        albumArtBitmap = null;
        // The art URI is built from the current album id, and Glide delivers the result
        // asynchronously to the target below.
        RequestBuilder<Bitmap> request = Glide.with(this)
                .asBitmap()
                .load(MediaUtils.getAlbumArtUri(MusicUtils.getCurrentAlbumId()).toString());
        request.placeholder(Helpers.getAlbumPlaceholder(this));
        // DATA caches the source data of the art on disk.
        request.diskCacheStrategy(DiskCacheStrategy.DATA);
        request.into(new PaletteListener() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> animation) {
                        // The bitmap is kept in albumArtBitmap, and the background is blurred from
                        // it.
                        Bitmap bitmap = (Bitmap) resource;
                        albumArtBitmap = bitmap;
                        mAlbumArt.setImageBitmap(bitmap);
                        Blurry.with(MusicPlayDetailsActivity.this)
                                .radius(30)
                                .sampling(4)
                                .from(bitmap)
                                .into(backgroundImage);
                        // The palette is generated off the main thread; OuterDelegateListener gets
                        // this target and hands the result on through its activity field.
                        new Palette.Builder(bitmap).generate(new OuterDelegateListener(this));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        mAlbumArt.setImageDrawable(errorDrawable);
                        // Unlike the text check above, one of title or artist is enough here to
                        // color from the error image.
                        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(artist)) {
                            // The cast expects the error drawable to be a BitmapDrawable holding a
                            // bitmap.
                            new Palette.Builder(((BitmapDrawable) errorDrawable).getBitmap()).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    setPalette(palette);
                                }
                            });
                        }
                    }

                });
        // albumArtBitmap holds this song's art when it loaded at once; art that loads later is
        // blurred in by the callback. While it is null, the background image is cleared.
        if (albumArtBitmap != null) {
            Blurry.with(this)
                    .radius(30)
                    .sampling(4)
                    .from(albumArtBitmap)
                    .into(backgroundImage);
        } else backgroundImage.setImageResource(0);
        // Max is in milliseconds, matching the positions progressUpdater writes.
        mSeekBar.setMax((int) MusicUtils.getDuration());
        // Starts the progress loop for the new song.
        onSaved();
        if (mPlayPauseView != null) {
            if (MusicUtils.isPlaying()) {
                mPlayPauseView.play();

            } else
                mPlayPauseView.pause();

        }
        int shuffleMode = MusicUtils.getShuffleMode();
        int repeatMode = MusicUtils.getRepeatMode();
        // With shuffle off, the repeat icon follows the mode: 1 shows one-shot and any other value
        // shows the list icon. With shuffle on, only the shuffle icon is set.
        if (shuffleMode == 0) {
            if (repeatMode == 1) {
                repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_one_shot));
                RepeatMode r = RepeatMode.CURRENT;
            } else {
                repeat.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_repeat));
                RepeatMode r = RepeatMode.REPEATALL;
            }
        } else if (shuffleMode == 1 || shuffleMode == 2) {
            shuffle.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_shuffle));
            RepeatMode r = RepeatMode.SHUFFLE;
        }

        equalizer.setOnClickListener(view -> EqualizerLauncher.launch(MusicPlayDetailsActivity.this));
        // Unregistering first keeps repeated refreshUi calls from stacking subscriptions keyed on
        // this activity.
        RxBus.getInstance().unregister(this);
        // Favorite changes posted as SongMeta are handled on the main thread by
        // MusicPlayFavoriteAction.
        Subscription rxSubscription = RxBus.getInstance().bus.ofType(SongMeta.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MusicPlayFavoriteAction(this), new MusicPlayNoopErrorAction(this));
        RxBus.getInstance().register(this, rxSubscription);

        // SongKey events trigger MusicPlayRefreshAction, and errors on this stream are logged.
        Subscription refreshSubscription = RxBus.getInstance().bus.ofType(SongKey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MusicPlayRefreshAction(this), new MusicPlayLogErrorAction(this));
        RxBus.getInstance().register(this, refreshSubscription);
    }


    @OnClick(R.id.add_to_playlist)
    public void onAddPlayLiastClick() {
        // The current song is passed as a one-element id array.
        MediaUtils.addToPlaylist(this, new long[]{MusicUtils.getCurrentAudioId()});
    }

    @OnClick(R.id.play_pause)
    public void onPlayPauseClick() {
        ((PlaybackPresenter) presenter).playPause();
    }

    @OnClick(R.id.previous_btn)
    public void onPreviousClick() {
        MusicUtils.playPrevious(((PlaybackPresenter) presenter).view.getContext(), true);
        // Like onNextClick, the screen is rebound for the new song.
        refreshUi();

    }

    @OnClick(R.id.up_indicator)
    public void onUpIndicatorClick() {
        finish();
    }


    @Override
    public void setImageFile(File file) {
        // An open lyric view is updated at once, and the file is kept so later showings of the
        // dialog get it.
        if (lyricsDialog != null && lyricsDialog.mLyricView != null) {
            if (file == null) {
                lyricsDialog.mLyricView.showHint("No Lyrics found");
            } else lyricsDialog.mLyricView.loadLyrics(file, "UTF-8");
        }
        lyricsFile = file;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        // Both subscriptions registered in refreshUi are released under this activity's key.
        RxBus.getInstance().unregister(this);
        // the progress loop ends with the screen
        mSeekBar.removeCallbacks(progressUpdater);
    }

    @Override
    public void setRating(int duration) {
        mSeekBar.setMax(duration);
        // Milliseconds become whole seconds for display: 245000 becomes 245.
        duration = duration / 1000;
        String durationString = MediaUtils.formatDuration(this, duration);
        totalDuration.setText(durationString);
    }

    @Override
    public void setPlayable(boolean playable) {
        if (playable)
            mPlayPauseView.play();
        else
            mPlayPauseView.pause();
    }

    @Override
    public void setCoverDrawable(Drawable drawable) {
        mAlbumArt.setImageDrawable(drawable);
        backgroundImage.setImageResource(0);
        mAlbumArt.setForeground(null);

        Resources.Theme theme = getContext().getTheme();
        TypedValue value = new TypedValue();
        theme.resolveAttribute(R.attr.album_default_palette_color, value, true);
        mPlayPauseView.setDrawableColor(Helpers.getAccentColor(this));
        mPlayPauseView.setEnabled(false);
        next.setEnabled(false);
        next.setColor(Helpers.getAccentColor(this.getContext()));
    }

    @Override
    public void setSongTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setArtistName(String artistName) {
        mArtist.setText(artistName);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isSaved() {
        return mPlayPauseView.isPlaying();

    }

    @Override
    public void onSaved() {
        // Each call posts another tick 10 ms out; the loop then keeps itself going while playing.
        mSeekBar.postDelayed(progressUpdater, 10);

    }

    /**
     * Chooses one of three banner containers by matching adType case-insensitively. Any other
     * value loads nothing.
     */
    public void loadAd() {
        if (adType.equalsIgnoreCase("admob")) {
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.adContainer);
            adManager.loadAdmobBanner(this, adContainer);

        } else if (adType.equalsIgnoreCase("facebook")) {
            LinearLayout facebookontainer = (LinearLayout) findViewById(R.id.banner_container);
            adManager.loadFacebookBanner(facebookontainer);
        } else if (adType.equalsIgnoreCase("appnext")) {
            BannerView appNextBanner = (BannerView) findViewById(R.id.app_next_banner);
            adManager.loadAppnextBanner(appNextBanner);
        }

    }

    /**
     * Queries MediaStore for the DATA column of the current audio id. It returns "" when the
     * cursor is null or has no row; with several rows, the last one read wins.
     */
    public String getAudioPath() {
        ContentResolver cr = getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media._ID + "=?";
        String[] selectionArgs = new String[]{
                String.valueOf(MusicUtils.getCurrentAudioId())
        };
        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
        Cursor cursor = cr.query(uri, new String[]{MediaStore.Audio.Media.DATA}, selection, selectionArgs, sortOrder);
        String data = "";
        if (cursor != null) {

            while (cursor.moveToNext()) {
                data = cursor.getString(0);

            }
            // The cursor is closed once all rows have been read.
            cursor.close();
        }
        return data;

    }
    /**
     * Starts empty and is set once in onCreate from getAudioPath.
     */
    public String currentPath = "";

}
