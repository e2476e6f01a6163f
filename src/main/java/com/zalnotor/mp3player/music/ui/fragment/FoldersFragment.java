/*
 * Shows the folders that hold the library's songs under a toolbar whose home button carries the
 * main menu icon. onCreateView makes that toolbar the activity's action bar and sets up the list
 * and its empty view. It then builds a FoldersPresenterImpl over a FoldersRepository that wraps
 * the app component's music repository. The presenter is attached to this fragment before load is
 * called, and onDestroyView unsubscribes it.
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

import app.genres.ui.FoldersAdapter;
import app.mvp.contract.FoldersPresenter;
import app.mvp.contract.FoldersView;
import app.mvp.presenter.FoldersPresenterImpl;
import app.mvp.repository.FoldersRepository;

/**
 * The folders that hold the library's songs; FoldersCallback shows them, or the empty view.
 */
public class FoldersFragment extends Fragment implements FoldersView {
    public RecyclerView recyclerView;
    public View emptyView;
    public FoldersAdapter adapter;
    public FoldersPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_folders, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // MainActivity opens the drawer from home on this page.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The menu icon replaces the default up arrow, while the home button itself stays shown.
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_main_menu);
        activity.getSupportActionBar().setTitle(R.string.folders_title);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        // The empty view is only looked up here. This fragment never changes its visibility
        // itself.
        emptyView = rootView.findViewById(R.id.view_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FoldersAdapter(activity);
        recyclerView.setAdapter(adapter);

        presenter = new FoldersPresenterImpl(new FoldersRepository(((ListenerApp) activity.getApplication()).getComponent().getMusicRepository()));
        // Attaching first means whatever load delivers has this fragment as its view.
        presenter.attachView(this);
        presenter.load();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }
}
