package com.zalnotor.mp3player.music.ui.fragment;

import android.view.View;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.LyricView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The playback controls of the album and artist screens, in their controsl_container: the mini
 * player's controls, bound by AlbumArtistsControlsFragment_ViewBinding.
 */
public class AlbumArtistsControlsFragment extends QuickControlsFragment {
    public LyricView mLyricView;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_artists_controls;
    }

    @Override
    public void bindViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
