/*
 * Shows the library's artists in a fast-scroll list, with rows from ArtistAdapter and a "no
 * artists" text in the empty view. onCreateView builds an ArtistPresenterImpl over an
 * ArtistRepository that wraps the app component's music repository. It attaches this fragment as
 * the presenter's view and asks for the artists. onDestroyView ends the presenter's work through
 * unsubscribe, so each load belongs to one view.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import app.genres.ui.ArtistAdapter;
import app.mvp.contract.ArtistArtView;
import app.mvp.presenter.ArtistPresenterImpl;
import app.mvp.repository.ArtistRepository;

/**
 * The artists page of MainFragment: the library's artists from ArtistPresenterImpl, whose view
 * contract is ArtistArtView.
 */
public class ArtistFragment extends Fragment implements ArtistArtView {
    public View emptyView;
    public FastScrollRecyclerView recyclerView;
    public ArtistAdapter adapter;
    public ArtistPresenterImpl presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library_list, container, false);
        emptyView = rootView.findViewById(R.id.view_empty);
        ((TextView) emptyView).setText(R.string.library_no_artists);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ArtistAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // A new repository wrapper and presenter are made each time the view is built. attachView
        // must come before loadArtists so the results have a view to reach.
        presenter = new ArtistPresenterImpl(new ArtistRepository(((ListenerApp) getActivity().getApplication()).getComponent().getMusicRepository()));
        presenter.attachView(this);
        // The artists are asked for in MediaStore's default artist sort order.
        presenter.loadArtists(MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }
}
