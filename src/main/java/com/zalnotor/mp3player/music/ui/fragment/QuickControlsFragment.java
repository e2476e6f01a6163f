/*
 * Keeps a mini player in step with playback. Between onStart and onStop a receiver listens for the
 * metachanged and playstatechanged broadcasts and asks PlaybackControlsPresenter to refresh; each
 * broadcast also restarts a main-thread loop that calls updateProgress every 500 ms while
 * MusicUtils reports playback. onStart refreshes once because broadcasts sent while stopped are
 * missed, and onStop unregisters the receiver and cancels the loop.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.activity.MusicPlayDetailsActivity;
import com.zalnotor.mp3player.music.widget.ForegroundImageView;
import com.zalnotor.mp3player.music.widget.PlayPauseView;

import app.music.ipc.MusicUtils;
import base.music.app.ui.controls.presenter.PlaybackControlsPresenter;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The mini player under the main screen's pages: the current song with its art and progress,
 * play/pause and next. It follows the service's broadcasts; a tap opens the player screen.
 */
public class QuickControlsFragment extends Fragment {
    public View topContainer;
    public ProgressBar mProgress;
    public PlayPauseView mPlayPauseView;
    public TextView mTitle;
    public TextView mArtist;
    public ForegroundImageView mAlbumArt;
    public MaterialIconView next;

    /**
     * Created in onCreateView before bindViews, so the click listeners and onStart always find it
     * set.
     */
    public PlaybackControlsPresenter mPresenter;

    /**
     * Bound to the main looper, so updateProgress runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * While the song plays, the progress bar moves on every half second.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Runs once even when paused, so the bar shows where playback stopped; it reposts only
            // while playing, so the loop ends on its own at a pause.
            mPresenter.updateProgress();
            if (MusicUtils.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A metachanged broadcast calls updateNowPlayingInfo; the only other registered
            // action, playstatechanged, calls updatePlayState.
            if ("com.zalnotor.mp3player.music.metachanged".equals(intent.getAction())) {
                mPresenter.updateNowPlayingInfo();
            } else {
                mPresenter.updatePlayState();
            }
            // Restarting on every broadcast resumes the loop when playback starts again, since the
            // loop stops itself once playing ends.
            startProgress();
        }
    };

    /**
     * onCreateView inflates whatever layout this returns.
     */
    public int getLayoutId() {
        return R.layout.fragment_quick_controls;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mPresenter = new PlaybackControlsPresenter(this);
        bindViews(rootView);
        return rootView;
    }

    public void bindViews(View rootView) {
        topContainer = rootView.findViewById(R.id.topContainer);
        mProgress = rootView.findViewById(R.id.song_progress_normal);
        mPlayPauseView = rootView.findViewById(R.id.play_pause);
        mTitle = rootView.findViewById(R.id.title);
        mArtist = rootView.findViewById(R.id.artist);
        mAlbumArt = rootView.findViewById(R.id.album_art);
        next = rootView.findViewById(R.id.next);
        mPlayPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.playPause();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.next();
            }
        });
        topContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MusicPlayDetailsActivity.class));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalnotor.mp3player.music.metachanged");
        filter.addAction("com.zalnotor.mp3player.music.playstatechanged");
        // Registered here and unregistered in onStop, so each registration has exactly one
        // matching unregister.
        requireContext().registerReceiver(playbackReceiver, filter);
        // Catches up on a song change missed while the fragment was stopped.
        mPresenter.updateNowPlayingInfo();
        startProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().unregisterReceiver(playbackReceiver);
        // Without this the loop would keep posting while the fragment is stopped and playing.
        handler.removeCallbacks(progressUpdater);
    }

    public void startProgress() {
        // Removing first keeps a single chain; two pending posts would each repost and double the
        // update rate.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }
}
