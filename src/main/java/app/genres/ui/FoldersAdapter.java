/*
 * Lists song folders by name with a plural song count. The folders field is assigned from outside.
 * A click hides the current container fragment and adds the folder's song list, keyed by path and
 * name, with a back-stack entry so Back returns to the folders.
 */
package app.genres.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.mvp.model.Folder;
import com.zalnotor.mp3player.music.ui.fragment.FolderSongsFragment;

import app.utils.MediaUtils;

import java.util.List;

/**
 * The folders that hold songs, with their song counts; FoldersCallback fills the list. Tapping a
 * folder opens its songs in fragment_container.
 */
public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.FolderViewHolder> {
    public Activity activity;
    /**
     * Null until filled; the count treats null as an empty list.
     */
    public List<Folder> folders;

    public FoldersAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return folders != null ? folders.size() : 0;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_folder; there is a single view type.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.nameView.setText(folder.name);
        // songCount selects which quantity form of folder_songs is shown.
        holder.countView.setText(MediaUtils.makeQuantityLabel(activity, R.plurals.folder_songs, folder.songCount));
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView countView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.folder_name);
            countView = (TextView) itemView.findViewById(R.id.folder_song_count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the folder matches the row as it now stands.
            Folder folder = folders.get(getAdapterPosition());
            AppCompatActivity hostActivity = (AppCompatActivity) activity;
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            // Hiding keeps the folders fragment alive beneath, and the back-stack entry brings it
            // back on Back.
            transaction.hide(hostActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            transaction.add(R.id.fragment_container, FolderSongsFragment.newInstance(folder.path, folder.name));
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }
}
