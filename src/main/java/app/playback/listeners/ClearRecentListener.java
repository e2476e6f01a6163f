/*
 * Dialog button callback on the settings screen that deletes every row of recenthistory in the
 * database behind preferenceHelper, inside one transaction, and then shows a toast.
 */
package app.playback.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.zalnotor.mp3player.music.ui.activity.SettingActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ClearRecentListener implements MaterialDialog.SingleButtonCallback {
    public final SettingActivity activity;

    public ClearRecentListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        SQLiteDatabase database = activity.preferenceHelper.openHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            database.execSQL("DELETE FROM recenthistory");
            // Marks the delete for commit; if execSQL throws, endTransaction rolls the delete back
            // and the exception skips the toast.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
        Toast.makeText(activity, "Clear recent played", Toast.LENGTH_SHORT).show();
    }
}
