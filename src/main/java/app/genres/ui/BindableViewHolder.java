package app.genres.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that fills itself from the item at a position. Loading rows show no item, so they keep
 * the empty bind.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position) {
    }

    public abstract void unbind();
}
