/*
 * Shows the library's albums in a two-column grid. onCreateView sets the empty-list text and
 * builds the adapter and a grid whose span lookup lets ad rows fill a whole row. It then attaches
 * an AlbumPresenterImpl backed by the app's music repository and asks it for albums in the default
 * media-store sort order. onDestroyView ends the presenter's work.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.widget.fastscroller.FastScrollRecyclerView;

import app.genres.ui.AlbumAdapter;
import app.mvp.contract.AlbumView;
import app.mvp.presenter.AlbumPresenterImpl;
import app.mvp.repository.AlbumRepository;

/**
 * The albums page of MainFragment: a grid of the library's albums from AlbumPresenterImpl, an ad
 * slot taking a whole row.
 */
public class AlbumFragment extends Fragment implements AlbumView {
    public View emptyView;
    public FastScrollRecyclerView recyclerView;
    public AlbumAdapter adapter;
    public AlbumPresenterImpl presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library_list, container, false);
        emptyView = rootView.findViewById(R.id.view_empty);
        ((TextView) emptyView).setText(R.string.library_no_albums);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        adapter = new AlbumAdapter(getActivity());
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An item of type 2 spans the whole row and any other type takes one span, so with
                // 2 columns albums pair up and an ad stands alone.
                return adapter.getItemViewType(position) == 2 ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        presenter = new AlbumPresenterImpl(new AlbumRepository(((ListenerApp) getActivity().getApplication()).getComponent().getMusicRepository()));
        // The view is attached before loadAlbums, so the results have a view to reach.
        presenter.attachView(this);
        presenter.loadAlbums(MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the load here, because the views it would update are gone.
        presenter.unsubscribe();
    }
}
