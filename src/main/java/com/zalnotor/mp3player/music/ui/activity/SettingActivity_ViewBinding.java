/*
 * Assigns the settings activity's six row fields from an inflated layout, throwing if any id is
 * missing or is not a LinearLayout, and clears them again on unbind. It attaches no listeners; the
 * activity sets those itself after binding. unbind may run only once, since it nulls its stored
 * reference and a second call finds null and throws.
 */
package com.zalnotor.mp3player.music.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalnotor.mp3player.music.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.clearFavourite = Utils.findRequiredViewAsType(source, R.id.clearFavourite, "field 'clearFavourite'", LinearLayout.class);
        target.clearPlayed = Utils.findRequiredViewAsType(source, R.id.clearPlayed, "field 'clearPlayed'", LinearLayout.class);
        target.clearQueue = Utils.findRequiredViewAsType(source, R.id.clearQueue, "field 'clearQueue'", LinearLayout.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", LinearLayout.class);
        target.rateUs = Utils.findRequiredViewAsType(source, R.id.rateUs, "field 'rateUs'", LinearLayout.class);
        target.moreApp = Utils.findRequiredViewAsType(source, R.id.moreApp, "field 'moreApp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same six fields the constructor sets, so none keeps a view after unbind.
        target.clearFavourite = null;
        target.clearPlayed = null;
        target.clearQueue = null;
        target.privacy = null;
        target.rateUs = null;
        target.moreApp = null;
    }
}
