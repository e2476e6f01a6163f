/*
 * Streams a list of online songs one at a time with the platform MediaPlayer and shows controls,
 * artwork, lyrics, a queue, favorites and downloads for the song on screen. createIntent packs the
 * list and start index; onCreate unpacks them, wires dependencies and calls setupControls, which
 * shows the first song and subscribes to bus events. showSong switches tracks: it releases the old
 * player, loads artwork whose palette recolors the screen through applyPalette, and prepares a new
 * player whose onPrepared starts the seek loop in updateSeekProgress. songList and songPosition
 * form the shared cursor that the previous, next, favorite, download, lyrics and queue actions
 * read. The player and the pending loop step are released on back and on destroy.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;

import app.utils.Helpers;

import butterknife.ButterKnife;

import com.appnext.banners.BannerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalnotor.mp3player.music.ListenerApp;
import app.music.ipc.MusicUtils;
import com.zalnotor.mp3player.music.R;
import app.music.ipc.RxBus;
import app.ads.AdManager;
import com.zalnotor.mp3player.music.api.model.DownloadSongs;
import app.ui.download.DownloadCallback;
import app.event.Marker;
import com.zalnotor.mp3player.music.database.FavoritesDao;
import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.di.component.DaggerLyricsComponent;
import app.di.module.ActivityModule;
import app.di.module.PlaybackModule;
import app.model.SongKey;
import app.model.SongMeta;
import app.mvp.contract.SongEditPresenter;
import app.mvp.repository.SongEditRepository;
import app.playback.listeners.FavoriteStateAction;
import app.playback.listeners.MainPlayerActivity;
import app.playback.listeners.OnlineSongPlayErrorAction;
import app.playback.listeners.OnlineSongPlayInnerSubscriber;
import app.playback.listeners.OnlineSongPlayLogErrorAction;
import app.playback.listeners.OnlineSongPlayRefreshAction;
import com.zalnotor.mp3player.music.receiver.DownloadSongService;
import com.zalnotor.mp3player.music.ui.dialogs.LyricsViewDialog;
import com.zalnotor.mp3player.music.ui.dialogs.PlayOnlineQueueDialog;
import app.player.music.core.utils.DrawableUtils;
import app.utils.MediaUtils;
import com.zalnotor.mp3player.music.widget.ForegroundImageView;
import com.zalnotor.mp3player.music.widget.PlayPauseView;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Acts as its own DownloadCallback, so a song reported back through that callback, such as by the
 * queue dialog it is handed to, lands in onSongDownloaded.
 */
public class OnlineSongPlayDetailsActivity extends MainPlayerActivity implements DownloadCallback {
    //MaterialIcon

    public MaterialIconView download;
    public MaterialIconView previous;
    public MaterialIconView next;
    public MaterialIconView iconPlayQueue;

    public ImageView upIndicator;
    public ImageView backgroundImage;

    public PlayPauseView mPlayPauseView;

    public TextView lyricView;

    public ProgressBar progress;
    public TextView duration;
    public TextView totalDuration;
    public LinearLayout mainLayout;
    public MaterialIconView favorite;

    public SeekBar mSeekBar;
    public ForegroundImageView mAlbumArt;
    public TextView mTitle;
    public TextView mArtist;
    /**
     * Index into songList of the song on screen; previous and next keep it between 0 and size
     * minus one.
     */
    public int songPosition;
    public DownloadSongs currentSong;
    public List<DownloadSongs> songList = new ArrayList<>();
    /**
     * Replaced by a new instance on every showSong; null until the first song is shown.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The most recently posted seek-loop step; each updateSeekProgress call while playing replaces
     * it, and removeCallbacks on back or destroy drops the pending one.
     */
    public Runnable r;
    public SongEditPresenter presenter;
    public DownloadSongService downloadService;
    public final Handler handler = new Handler();
    public AdManager adManager;
    public long lyricsSongId;
    public String adNetwork;
    /**
     * Built on the first queue open and reused after that.
     */
    public PlayOnlineQueueDialog playQueueDialog;
    /**
     * Set by applyPalette and may stay null; dialogs read it when they open so their colors match
     * the screen.
     */
    public Palette.Swatch paletteSwatch;
    /**
     * Kept so that removing a favorite can put the icon back to the palette color.
     */
    public int accentColor;
    /**
     * Read from the database in applyPalette for each shown song and flipped by onFavoriteClick.
     */
    public boolean isFavorite = false;
    public LyricsViewDialog lyricsDialog;
    public DownloadCallback queueListener;

    /**
     * The two extra keys must match the ones onCreate reads; Parcels.wrap needs DownloadSongs to
     * be a Parceler-supported type.
     */
    public static Intent createIntent(Context context, List<DownloadSongs> songs, int position) {
        Intent intent = new Intent(context, OnlineSongPlayDetailsActivity.class);
        intent.putExtra("extra_song_list", Parcels.wrap(songs));
        intent.putExtra("extra_song_position", position);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_song_play);
        ButterKnife.bind(this);
        // Build the activity component and inject the presenter and download service
        AppComponent appComponent = ((ListenerApp) getApplication()).getComponent();
        DaggerLyricsComponent.Builder componentBuilder = DaggerLyricsComponent.builder();
        componentBuilder.appComponent(appComponent);
        componentBuilder.activityModule(new ActivityModule(this));
        // The module is set on the builder and read back from the built component, so the
        // presenter and the queue behind it come from the same module instance.
        componentBuilder.playbackModule = new PlaybackModule();
        DaggerLyricsComponent lyricsComponent = (DaggerLyricsComponent) componentBuilder.build();
        PlaybackModule playbackModule = lyricsComponent.playbackModule;
        Marker repository = ((DaggerAppComponent) lyricsComponent.appComponent).getMusicRepository();
        // Preconditions.checkNotNull throws NullPointerException, so a null from the component or
        // module fails here in onCreate instead of at first use.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        SongEditRepository playbackQueue = playbackModule.createPlaybackQueue(repository);
        Preconditions.checkNotNull(playbackQueue, "Cannot return null from a non-@Nullable @Provides method");
        SongEditPresenter songEditPresenter = playbackModule.createPlaybackController(playbackQueue);
        Preconditions.checkNotNull(songEditPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = songEditPresenter;
        DownloadSongService service = ((DaggerAppComponent) lyricsComponent.appComponent).downloadService();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable component method");
        downloadService = service;

        adManager = AdManager.getInstance(this);
        adNetwork = ListenerApp.getShowPlatformId(this);
        // Ads are requested only when an active network reports connected; with no network loadAd
        // is never called.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {
            loadAd();
        }

        // Playback through MusicUtils is paused so it does not sound over this screen's own
        // MediaPlayer.
        if (MusicUtils.isPlaying()) {
            MusicUtils.pause();
        }
        if (getIntent() != null) {
            songList = Parcels.unwrap(getIntent().getParcelableExtra("extra_song_list"));
            // A missing position extra falls back to the first song.
            songPosition = getIntent().getIntExtra("extra_song_position", 0);
        }
        download.setVisibility(View.VISIBLE);
        // Must run before any queue dialog is built, because the dialog copies queueListener when
        // it is created.
        setQueueListener(this);
        // Runs last because it reads songList and songPosition set just above.
        setupControls();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both bus subscriptions that setupControls registered under this activity as key.
        RxBus.getInstance().unregister(this);
        // Ended without Back too (a rotation, the system): the stream and the seek loop stop here.
        mediaPlayer.release();
        handler.removeCallbacks(r);
    }

    /**
     * Resuming calls updateSeekProgress again, because the loop stops re-posting itself as soon as
     * the player is no longer playing.
     */
    public void onPlayPauseClick() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mPlayPauseView.pause();
        } else {
            mediaPlayer.start();
            mPlayPauseView.play();
            updateSeekProgress();
        }

    }

    /**
     * At index 0 nothing happens; otherwise the cursor moves back one, so from index 3 showSong
     * gets songList.get(2) and a new player.
     */
    public void onPreviousClick() {
        if (songPosition == 0) {
            return;
        }
        songPosition--;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSong(songList.get(songPosition));
            }
        });

    }

    public void showLyrics() {
        FragmentManager ft = getSupportFragmentManager();
        // The dialog is built once and reads the playing song's lyrics on every open.
        if (lyricsDialog == null) {
            LyricsViewDialog dialog = new LyricsViewDialog();
            lyricsDialog = dialog;
        }
        // The text is both stored on the dialog field and pushed through showLyrics after show,
        // each time taken from the song at songPosition.
        lyricsDialog.lyricsText = songList.get(songPosition).getLyrics();
        lyricsDialog.show(ft, "lyrics_dialog");
        lyricsDialog.showLyrics(songList.get(songPosition).getLyrics());
        if (paletteSwatch != null) {
            lyricsDialog.applyPalette(paletteSwatch);
        }
    }

    /**
     * At the last index nothing happens; with 5 songs and position 4 the click is ignored,
     * otherwise showSong gets the next entry.
     */
    public void onNextClick() {
        if (songPosition == (songList.size() - 1)) {
            return;
        }
        songPosition++;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSong(songList.get(songPosition));
            }
        });
    }

    /**
     * Toggles the current song's row in the downloadfavoritesong table straight through the DAO's
     * database helper; the song id must parse as a long or parseLong throws.
     */
    public void onFavoriteClick() {

        if (isFavorite) {
            FavoritesDao favoritesDao = FavoritesDao.getInstance(OnlineSongPlayDetailsActivity.this);
            // The array holds the single current id, so removed ends as 0 or 1.
            long[] list = new long[]{Long.parseLong(songList.get(songPosition).getId())};
            SQLiteDatabase database = favoritesDao.dbHelper.getWritableDatabase();
            database.beginTransaction();
            Cursor cursor = null;
            int removed = 0;
            try {
                for (long id : list) {
                    cursor = database.query("downloadfavoritesong", new String[]{"songid"}, "songid =? ",
                            new String[]{String.valueOf(id)}, null, null, null);
                    if (cursor != null && cursor.getCount() >= 0) {
                        database.delete("downloadfavoritesong", "songid =? ", new String[]{String.valueOf(id)});
                        removed++;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            }
            if (removed == 1) {
                // On success the icon returns to the accent color and an empty SongMeta is
                // published, which this screen's own SongMeta subscription also receives.
                favorite.setColor(accentColor);
                isFavorite = false;
                RxBus.getInstance().bus.onNext(new SongMeta());
                Toast.makeText(this, R.string.remove_favorite_success, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, R.string.remove_favorite_fail, Toast.LENGTH_SHORT).show();

            }

        } else {
            FavoritesDao favoritesDao = FavoritesDao.getInstance(OnlineSongPlayDetailsActivity.this);
            long id = Long.parseLong(songList.get(songPosition).getId());
            String songJson = new Gson().toJson(songList.get(songPosition));
            SQLiteDatabase database = favoritesDao.dbHelper.getWritableDatabase();
            database.beginTransaction();
            Cursor cursor = null;
            int added;
            try {
                // Inserts only when no row holds this id, so adding the same song twice gives
                // added = 0 and the failure toast.
                cursor = database.query("downloadfavoritesong", new String[]{"songid"}, "songid =? ",
                        new String[]{String.valueOf(id)}, null, null, null);
                if (cursor != null && cursor.getCount() == 0) {
                    // The row keeps the id, the time added in milliseconds and the whole song as
                    // JSON from Gson.
                    ContentValues values = new ContentValues(3);
                    values.put("songid", Long.valueOf(id));
                    values.put("timeadded", Long.valueOf(System.currentTimeMillis()));
                    values.put("downloadSong", songJson);
                    database.insert("downloadfavoritesong", null, values);
                    added = 1;
                } else {
                    added = 0;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            }
            if (added == 1) {
                // Same fixed color that applyPalette uses for a favorite, so both paths show the
                // same state.
                favorite.setColor(Color.parseColor("#E97767"));
                isFavorite = true;
                Toast.makeText(this, R.string.add_favorite_success, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, R.string.add_favorite_fail, Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Builds a target path under external storage, hands it to DownloadSongService.startDownload
     * with the song id and download URL, and shows the toast at once without waiting for the
     * download.
     */
    public void onDownloadClick() {
        DownloadSongs song = songList.get(songPosition);
        String fileNameWithoutExtn = toFileName(song.getName()) + ".mp3";

        StringBuilder fileDirectory = new StringBuilder();
        File folder = new File(Environment.getExternalStorageDirectory() +
                "/Mp3Song Download");

        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        // If the folder cannot be made, its path is left out and the target becomes "/" plus the
        // file name.
        if (success) {
            fileDirectory.append(folder.getAbsolutePath());
        }
        // For a song named "AC/DC Live" the target is the folder path, then "/AC_DC Live.mp3".
        fileDirectory.append("/").append(fileNameWithoutExtn);
        DownloadSongService.startDownload(this, song.getId(), song.getAudiodownload(), fileNameWithoutExtn, fileDirectory.toString());
        Toast.makeText(OnlineSongPlayDetailsActivity.this, "Add to download", Toast.LENGTH_SHORT).show();


    }

    /**
     * Both slash kinds become underscores so a name cannot add directory levels; a null name
     * becomes the text "null" through String.valueOf.
     */
    private static String toFileName(String name) {
        return String.valueOf(name).replace('/', '_').replace('\\', '_');
    }

    public void onUpIndicatorClick() {
        onBackPressed();
    }

    public void onPlayQueueClick() {
        FragmentManager ft = getSupportFragmentManager();

        // Songs, position and listener are set only when the dialog is first made; later opens
        // show the same instance.
        if (playQueueDialog == null) {
            PlayOnlineQueueDialog dialog = new PlayOnlineQueueDialog();
            dialog.songs = songList;
            dialog.position = songPosition;
            dialog.listener = queueListener;
            playQueueDialog = dialog;
            playQueueDialog.applyPalette(paletteSwatch);
        }
        playQueueDialog.show(ft, "fragment_bottom_dialog");
        if (paletteSwatch != null) {
            playQueueDialog.applyPalette(paletteSwatch);
        }


    }

    /**
     * Moves the cursor to the given index and replays from that song through showSong.
     */
    @Override
    public void onSongDownloaded(DownloadSongs song, int position) {
        songPosition = position;
        showSong(song);

    }

    /**
     * Recolors the screen from album art: picks a swatch, derives a background color and a
     * contrasting accent, then tints the controls, open dialogs, seek bar and favorite icon.
     */
    public void applyPalette(Palette palette) {

        paletteSwatch = Helpers.getDominantSwatch(palette);
        int bg;
        int accent;

        //If palette is not null, apply palette
        if (paletteSwatch != null) {
            bg = paletteSwatch.getRgb();
            accent = Helpers.getContrastColor(bg);
            int titleTextColor = paletteSwatch.getTitleTextColor();
            // OR-ing in 0xff000000 forces full opacity on the title only, so a swatch text color
            // of 0x80FFFFFF becomes 0xFFFFFFFF there while the artist keeps the original alpha.
            int color = 0xff000000 | titleTextColor;
            mTitle.setTextColor(color);
            mArtist.setTextColor(titleTextColor);
        } else {
            // Fallback order: the swatch from Helpers.getDominantSwatch, then getVibrantSwatch(), then
            // getMutedSwatch(), then the color from Helpers.getBackgroundColor with default text colors.
            paletteSwatch = palette.getVibrantSwatch();
            if (paletteSwatch == null) {
                paletteSwatch = palette.getMutedSwatch();
            }

            if (paletteSwatch != null) {
                bg = paletteSwatch.getRgb();
                accent = Helpers.getContrastColor(bg);
                int titleTextColor = paletteSwatch.getTitleTextColor();
                int color = 0xff000000 | titleTextColor;
                mTitle.setTextColor(color);
                mArtist.setTextColor(titleTextColor);
            } else {
                bg = Helpers.getBackgroundColor(this);
                accent = Helpers.getContrastColor(bg);
                mTitle.setTextColor(getResources().getColor(android.R.color.primary_text_light));
                mArtist.setTextColor(getResources().getColor(android.R.color.secondary_text_light));
            }
        }

        accentColor = accent;
        // Dialogs already open follow the new palette; with no swatch at all they keep their old
        // colors.
        if (this.playQueueDialog != null && paletteSwatch != null) {
            this.playQueueDialog.applyPalette(paletteSwatch);
        }
        if (this.lyricsDialog != null && paletteSwatch != null) {
            this.lyricsDialog.applyPalette(paletteSwatch);
        }

        // The play/pause view is drawn inverted: the icon in the background color on a fully
        // opaque accent circle.
        mPlayPauseView.setDrawableColor(bg);
        mPlayPauseView.setCircleColor(accentColor);
        mPlayPauseView.setCircleAlpah(255);
        mPlayPauseView.setEnabled(true);
        next.setEnabled(true);
        next.setColor(accentColor);
        previous.setColor(accentColor);
        next.setColor(accentColor);
        iconPlayQueue.setColor(accentColor);
        download.setColor(accentColor);
        duration.setTextColor(accentColor);
        totalDuration.setTextColor(accentColor);
        // The tint-list setters need API 21; older devices keep the default tints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSeekBar.setProgressTintList(ColorStateList.valueOf(accentColor));
            mSeekBar.setThumbTintList(ColorStateList.valueOf(accentColor));
            mSeekBar.setSecondaryProgressTintList(ColorStateList.valueOf(bg));
            upIndicator.setImageTintList(ColorStateList.valueOf(accentColor));
            progress.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(R.color.material_grey_600)));
        }
        lyricView.setTextColor(accentColor);

        // Favorite state is reread from the database here, so each new song's artwork also
        // refreshes the heart icon.
        isFavorite = FavoritesDao.getInstance(this).isFavorite(Long.parseLong(songList.get(songPosition).getId()));
        if (isFavorite) {
            favorite.setColor(Color.parseColor("#E97767"));
        } else {
            favorite.setColor(accentColor);
        }
        mAlbumArt.setForeground(DrawableUtils.createRipple(bg, 8, 1));
    }

    /**
     * Sets the initial play/pause icon, shows the song at songPosition, hooks seek-bar touches to
     * the player and subscribes to SongMeta and SongKey bus events delivered on the main thread.
     */
    public void setupControls() {
        // The buffered track is drawn full rather than tracking stream buffering.
        mSeekBar.setSecondaryProgress(mSeekBar.getMax());

        if (mPlayPauseView != null) {
            if (MusicUtils.isPlaying()) {
                mPlayPauseView.play();
            } else {
                mPlayPauseView.pause();
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSong(songList.get(songPosition));
            }
        });
        // Seeks only while playing. With progress 40 and a 245000 ms track, 245000 / 100 is 2450
        // and the seek goes to 98000 ms. Returning false lets the SeekBar handle the touch as
        // well.
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mediaPlayer.isPlaying()) {
                    int totalduration = mediaPlayer.getDuration();
                    int mCurrentPosition = mSeekBar.getProgress() * (totalduration / 100);
                    mediaPlayer.seekTo(mCurrentPosition);
                }
                return false;
            }
        });
        Subscription subscription = RxBus.getInstance().bus.ofType(SongMeta.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FavoriteStateAction(this), new OnlineSongPlayLogErrorAction(this));
        // Registered under this activity as key so onDestroy can drop both at once.
        RxBus.getInstance().register(this, subscription);

        Subscription subscription1 = RxBus.getInstance().bus.ofType(SongKey.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OnlineSongPlayRefreshAction(this), new OnlineSongPlayErrorAction(this));
        RxBus.getInstance().register(this, subscription1);
    }

    /**
     * Ends the previous song's player and starts a new stream for this song; the spinner stays
     * until onPrepared or a data-source error hides it.
     */
    public void showSong(final DownloadSongs song) {
        progress.setVisibility(View.VISIBLE);

        this.currentSong = song;
        loadAlbumArt();
        // Shows 0:00 until onPrepared fills in the real length.
        totalDuration.setText("0:00");
        mTitle.setText(song.getName());
        mArtist.setText(song.getArtist_name());

        // The same image is loaded twice, plain for the art view and blurred for the background;
        // DiskCacheStrategy.DATA caches the source bytes, so the two loads and loadAlbumArt can
        // all use one download.
        RequestBuilder<Drawable> albumArtRequest = Glide.with(this).load(song.getImage());
        albumArtRequest = albumArtRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
        albumArtRequest.into(mAlbumArt);
        RequestBuilder<Drawable> backgroundRequest = Glide.with(this).load(song.getImage());
        backgroundRequest = backgroundRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
        backgroundRequest = backgroundRequest.transform(new BlurTransformation());
        backgroundRequest.into(backgroundImage);
        // Progress runs from 0 to 99; updateSeekProgress computes percent, and SeekBar holds a
        // value of 100 at the end at this max.
        mSeekBar.setMax(99);
        // The old player is released before a new one replaces the field, so only one stream plays
        // at a time.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer.setDataSource(song.getAudio());
                    mediaPlayer.prepareAsync(); // prepare async to not block main thread
                } catch (IOException e) {

                    e.printStackTrace();
                    // nothing will prepare: the spinner goes and the user is told
                    progress.setVisibility(View.GONE);
                    Toast.makeText(OnlineSongPlayDetailsActivity.this, R.string.error_playing_track, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts playback as soon as the stream is ready, shows the total length and begins the
        // seek loop.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progress.setVisibility(View.GONE);

                mp.start();
                // getDuration is in milliseconds, so 245000 becomes 245 seconds before formatting.
                String totalTime = MediaUtils.formatDuration(OnlineSongPlayDetailsActivity.this, mp.getDuration() / 1000);
                totalDuration.setText(totalTime);
                updateSeekProgress();
            }
        });

        // The icon switches to playing right away, before the stream has finished preparing.
        mPlayPauseView.play();


    }

    /**
     * Sets the bar to the played percent, then re-posts itself every 50 ms while playing. At 98000
     * of 245000 ms, 0.4 times 100 gives progress 40. Once the player pauses, the loop stops
     * re-posting until play resumes it.
     */
    public final void updateSeekProgress() {
        int duration_ = mediaPlayer.getDuration();
        mSeekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / duration_) * 100));

        if (mediaPlayer.isPlaying()) {
            r = new Runnable() {
                @Override
                public void run() {
                    String currentTime = MediaUtils.formatDuration(OnlineSongPlayDetailsActivity.this, mediaPlayer.getCurrentPosition() / 1000);
                    duration.setText(currentTime);
                    updateSeekProgress();
                }
            };
            handler.postDelayed(r, 50);
        }
    }

    /**
     * Loads the art as a bitmap and builds a palette from it; success goes through
     * OnlineSongPlayInnerSubscriber wrapping an ArtworkListener, failure builds a palette from the
     * placeholder and calls applyPalette directly.
     */
    public void loadAlbumArt() {
        //Load Album Art
        RequestBuilder<Bitmap> glideRequest = Glide.with(this)
                .asBitmap()
                .load(currentSong.getImage());
        glideRequest = glideRequest.error(Helpers.getAlbumPlaceholder(this));
        glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
        glideRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap resourceBitmap = (Bitmap) resource;

                new Palette.Builder(resourceBitmap).generate(new OnlineSongPlayInnerSubscriber(new ArtworkListener(OnlineSongPlayDetailsActivity.this)));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error drawable from Helpers.getAlbumPlaceholder must be a BitmapDrawable, or
                // this cast throws ClassCastException.
                Bitmap originalBitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                new Palette.Builder(originalBitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        applyPalette(palette);
                    }
                });
            }
        });


    }

    public void setQueueListener(DownloadCallback queueListener) {
        this.queueListener = queueListener;
    }

    /**
     * The id from ListenerApp.getShowPlatformId picks one of three banner containers, compared
     * ignoring case; any other id loads no banner.
     */
    public void loadAd() {
        if (adNetwork.equalsIgnoreCase("admob")) {
            FrameLayout frameLayout = findViewById(R.id.adContainer);
            adManager.loadAdmobBanner(this, frameLayout);
        } else if (adNetwork.equalsIgnoreCase("facebook")) {
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adManager.loadFacebookBanner(adContainer);
        } else if (adNetwork.equalsIgnoreCase("appnext")) {
            BannerView adContainer = findViewById(R.id.app_next_banner);
            adManager.loadAppnextBanner(adContainer);
        }

    }

    @Override
    public void onBackPressed() {
        // Stops the stream and the pending loop step as the screen is left with Back.
        super.onBackPressed();
        mediaPlayer.release();
        handler.removeCallbacks(r);

    }

    /**
     * The album-art load's way back to this screen: the palette made from the art is applied here.
     */
    public static class ArtworkListener {
        /**
         * The screen handed in from loadAlbumArt; this reference is the only state the class
         * holds.
         */
        public final OnlineSongPlayDetailsActivity activity;

        public ArtworkListener(OnlineSongPlayDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
