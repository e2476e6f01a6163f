/*
 * Shows a settings screen whose rows either open a confirmation dialog before clearing stored
 * data, or open another screen or a store page. onCreate inflates the layout and binds the six row
 * fields before anything else, since every listener set there is attached to one of those fields.
 * The three confirmation dialogs share one accent color, read from the theme configuration at
 * creation, and hand their OK and Cancel actions to listener objects built with this activity. The
 * options menu is emptied, and the only item handled here closes the screen.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.utils.Helpers;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalnotor.mp3player.music.R;

import com.zalnotor.mp3player.music.data.MusicDatabase;
import com.zalnotor.mp3player.music.data.PreferenceHelper;
import com.zalnotor.mp3player.music.data.RecentDatabase;
import app.playback.listeners.ClearFavoritesListener;
import app.playback.listeners.ClearQueueListener;
import app.playback.listeners.ClearRecentListener;
import app.playback.listeners.CancelDialogListener;
import app.playback.listeners.CloseDialogListener;
import app.playback.listeners.DismissDialogListener;
import app.playback.listeners.MainPlayerActivity;

import com.afollestad.appthemeengine.Config;
import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;

public class SettingActivity extends MainPlayerActivity implements d.a.b.r.a_2, ATEActivityThemeCustomizer {

    // Theme style applied to this screen
    @Override
    public int getActivityTheme() {
        return R.style.AppThemeDark;
    }

    /**
     * Filled by the ButterKnife binding in onCreate and null until then, so no listener can be
     * attached earlier.
     */
    public LinearLayout clearFavourite;
    public LinearLayout clearPlayed;
    public LinearLayout clearQueue;
    public LinearLayout privacy;
    public LinearLayout rateUs;
    public LinearLayout moreApp;
    public RecentDatabase recentDatabase;
    public MusicDatabase musicDatabase;
    public PreferenceHelper preferenceHelper;
    /**
     * Ripple color for the dialog buttons, taken from the theme engine's accent color for this
     * activity's key.
     */
    public int dialogAccentColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must run after setContentView and before the setOnClickListener calls below, which would
        // otherwise act on null fields.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(R.string.settings);
        preferenceHelper = PreferenceHelper.getInstance(this);
        musicDatabase = MusicDatabase.getInstance(this);
        recentDatabase = RecentDatabase.getInstance(this);
        this.dialogAccentColor = Config.accentColor(this, Helpers.getATEKey(this));
        this.clearFavourite.setOnClickListener(view -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SettingActivity.this);
            builder.title(R.string.clear_favdb);
            // autoDismiss makes the dialog close itself after either button is pressed, without
            // help from the callbacks.
            builder.autoDismiss = true;
            builder.content(R.string.clear_favdb_summary);
            // OK runs this listener and Cancel runs the negative one set below; the favourites,
            // recent and queue dialogs differ only in their strings and in these two listeners.
            builder.onPositiveCallback = new ClearFavoritesListener(SettingActivity.this);
            builder.positiveText(android.R.string.ok);
            builder.negativeText(android.R.string.cancel);
            builder.onNegativeCallback = new DismissDialogListener(SettingActivity.this);
            builder.buttonRippleColor = dialogAccentColor;
            new MaterialDialog(builder).show();
        });
        // Same dialog shape as above, with the recently played strings and its own pair of
        // listeners.
        this.clearPlayed.setOnClickListener(view -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SettingActivity.this);
            builder.title(R.string.clear_recentplayeddb);
            builder.autoDismiss = true;
            builder.content(R.string.clear_recentplayeddb_summary);
            builder.onPositiveCallback = new ClearRecentListener(SettingActivity.this);
            builder.positiveText(android.R.string.ok);
            builder.negativeText(android.R.string.cancel);
            builder.onNegativeCallback = new CancelDialogListener(SettingActivity.this);
            builder.buttonRippleColor = dialogAccentColor;
            new MaterialDialog(builder).show();
        });
        // Same dialog shape again, for the queue, with its own OK and Cancel listeners.
        this.clearQueue.setOnClickListener(view -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(SettingActivity.this);
            builder.title(R.string.clear_squeue);
            builder.autoDismiss = true;
            builder.content(R.string.clear_squeue_summary);
            builder.onPositiveCallback = new ClearQueueListener(SettingActivity.this);
            builder.positiveText(android.R.string.ok);
            builder.negativeText(android.R.string.cancel);
            builder.onNegativeCallback = new CloseDialogListener(SettingActivity.this);
            builder.buttonRippleColor = dialogAccentColor;
            new MaterialDialog(builder).show();
        });
        this.privacy.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, PrivacyActivity.class)));
        // The store link uses this app's own package name, so it follows the application id. With
        // no store app, as for more apps below, the web address is opened instead.
        this.rateUs.setOnClickListener(view -> {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        // Same store-app-then-web fallback as rate us, but the search is by publisher name rather
        // than by this package.
        this.moreApp.setOnClickListener(view -> {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Studio")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clears whatever the superclass added, so the menu has no items even though true is
        // returned.
        menu.clear();
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than this id goes to the superclass; this id ends the activity and
        // reports the item as handled.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
