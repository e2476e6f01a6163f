/*
 * Callbacks for a song editing screen: a presenter pushes cover art, its palette, the title,
 * artist name and rating into it, and asks through isSaved whether the edits were stored.
 */
package app.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import app.mvp.view.BaseView;

import java.io.File;

public interface SongEditView extends BaseView {


    void setPalette(Palette palette);

    void setPlayable(boolean playable);

    void setCoverBitmap(Bitmap bitmap);

    void setImageFile(File imageFile);

    void setCoverDrawable(Drawable placeholder);

    Context getContext();

    boolean isSaved();

    void onSaved();

    void setSongTitle(String string);

    void setArtistName(String string);

    void setRating(int rating);
}
