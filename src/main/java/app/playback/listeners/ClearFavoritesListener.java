/*
 * Dialog button callback on the settings screen that empties two tables, each in its own
 * transaction: favoritesong in musicDatabase, then downloadfavoritesong in recentDatabase. It then
 * shows a short toast.
 */
package app.playback.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ClearFavoritesListener implements MaterialDialog.SingleButtonCallback {
    public final SettingActivity activity;

    public ClearFavoritesListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SQLiteDatabase database = activity.musicDatabase.openHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.execSQL("DELETE FROM favoritesong");
            // Without this mark, endTransaction in the finally block rolls the delete back, which
            // is what happens when execSQL throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The database is closed after each transaction; if the first delete throws, the
            // exception passes through this finally and skips the second delete and the toast.
            database.close();
        }
        SQLiteDatabase downloaddatabase = activity.recentDatabase.openHelper.getWritableDatabase();
        try {
            downloaddatabase.beginTransaction();
            downloaddatabase.execSQL("DELETE FROM downloadfavoritesong");
            downloaddatabase.setTransactionSuccessful();
        } finally {
            downloaddatabase.endTransaction();
            downloaddatabase.close();
        }
        Toast.makeText(activity, "Clear favourite", Toast.LENGTH_SHORT).show();
    }
}
