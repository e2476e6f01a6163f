/*
 * Shows the songs of one folder under a toolbar titled with the folder's name. newInstance stores
 * the folder path and name. onCreateView makes the toolbar the activity's action bar with an up
 * arrow and sets up the song list. It then builds a FolderSongsPresenterImpl over a
 * FolderSongsRepository that wraps the app component's music repository. The presenter is attached
 * to this fragment before the load is asked for by path, and onDestroyView unsubscribes it.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;

import app.genres.ui.SongAdapter;
import app.mvp.contract.FolderSongsView;
import app.mvp.presenter.FolderSongsPresenterImpl;
import app.mvp.repository.FolderSongsRepository;

/**
 * The songs of one folder; FolderSongsCallback hands them to the adapter.
 */
public class FolderSongsFragment extends Fragment implements FolderSongsView {
    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public FolderSongsPresenterImpl presenter;

    /**
     * Only the path selects the songs; the name is only shown as the title. Two folders with the
     * same name therefore still load their own songs.
     */
    public static FolderSongsFragment newInstance(String folderPath, String folderName) {
        FolderSongsFragment fragment = new FolderSongsFragment();
        Bundle args = new Bundle();
        args.putString("folder_path", folderPath);
        args.putString("folder_name", folderName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_folder_songs, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // setSupportActionBar must come first, so that the getSupportActionBar calls below change
        // this toolbar's bar and not an earlier one.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(getArguments().getString("folder_name"));

        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SongAdapter(activity, -1);
        recyclerView.setAdapter(adapter);

        presenter = new FolderSongsPresenterImpl(new FolderSongsRepository(((ListenerApp) activity.getApplication()).getComponent().getMusicRepository()));
        presenter.attachView(this);
        // The path read back here is exactly the string given to newInstance; when it is missing,
        // null is passed to the presenter.
        presenter.loadFolderSongs(getArguments().getString("folder_path"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }
}
