/*
 * Hosts a toolbar, tabs and a pager for one action, which it reads from the arguments.
 * onCreateView sets the toolbar through showToolbar and gives the pager a PagesAdapter on the
 * child fragment manager. It then links the tabs to the pager, so the tab labels come from
 * getPageTitle. The action is passed down to the songs and genres pages, which load by it, and
 * onHiddenChanged reapplies the toolbar whenever this fragment is shown again.
 */
package com.zalnotor.mp3player.music.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalnotor.mp3player.music.R;

/**
 * A page of MainActivity as tabs. For "navigate_all_song" the library: songs, albums, artists,
 * genres and the online page; for "navigate_playlist_favourate", "navigate_playlist_recentplay" and
 * "navigate_playlist_recentadd" those songs and their genres.
 */
public class MainFragment extends Fragment {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The action also picks the title in showToolbar and the tab set in PagesAdapter, so one value
     * decides both.
     */
    public String action;

    public static MainFragment newInstance(String action) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        action = getArguments().getString("action");
        toolbar = rootView.findViewById(R.id.toolbar);
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        showToolbar();
        // The child fragment manager makes this fragment the owner of the pages, so they go away
        // with it.
        viewPager.setAdapter(new PagesAdapter(getChildFragmentManager(), action));
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    /**
     * A page opened on top (album, artist, genre) sets its own toolbar; coming back sets this one
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showToolbar();
        }
    }

    /**
     * Any action not named in the switch, "navigate_all_song" included, gets the library title.
     * setSupportActionBar comes first so the later calls change this toolbar's bar.
     */
    public void showToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // MainActivity opens the drawer from home on this page.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_main_menu);
        switch (action) {
            case "navigate_playlist_favourate":
                activity.getSupportActionBar().setTitle(R.string.library_favourites);
                break;
            case "navigate_playlist_recentplay":
                activity.getSupportActionBar().setTitle(R.string.library_recently_played);
                break;
            case "navigate_playlist_recentadd":
                activity.getSupportActionBar().setTitle(R.string.library_recently_added);
                break;
            default:
                activity.getSupportActionBar().setTitle(R.string.library_title);
        }
    }

    /**
     * The tabs; each page is made when the pager first shows it or its neighbour.
     */
    public class PagesAdapter extends FragmentPagerAdapter {
        public final String action;
        public final int[] titles;

        public PagesAdapter(FragmentManager fragmentManager, String action) {
            // With this behavior, only the page on screen reaches the resumed state; the pages
            // kept beside it stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.action = action;
            // Every action other than "navigate_all_song" gets the two-tab set. Favourites, for
            // example, shows only songs and genres.
            if ("navigate_all_song".equals(action)) {
                titles = new int[]{R.string.library_songs, R.string.library_albums, R.string.library_artists,
                        R.string.library_genres, R.string.library_online};
            } else {
                titles = new int[]{R.string.library_songs, R.string.library_genres};
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The page is chosen by its title resource rather than by position, so reordering
            // titles reorders the pages. The songs title and any unmatched title both fall through
            // to SongsFragment.
            int title = titles[position];
            if (title == R.string.library_albums) {
                return new AlbumFragment();
            } else if (title == R.string.library_artists) {
                return new ArtistFragment();
            } else if (title == R.string.library_genres) {
                return GenresFragment.newInstance(action);
            } else if (title == R.string.library_online) {
                return new OnlineFragment();
            }
            return SongsFragment.newInstance(action);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getString belongs to the enclosing fragment, so this inner adapter needs that
            // fragment attached to build labels.
            return getString(titles[position]);
        }
    }
}
