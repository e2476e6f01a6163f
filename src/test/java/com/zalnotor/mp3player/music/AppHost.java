/*
 * Runs the app's start path once and reports on it. It builds SplashActivity, advances 1500 ms so
 * the splash starts its next screen, and builds that screen from the recorded intent. After
 * another 1000 ms it prints the fragments, the texts of any dialog on top and the screen's visible
 * texts, then saves a screenshot. Native graphics and a fixed 360x640 dp xhdpi screen make the
 * picture render.
 */
package com.zalnotor.mp3player.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zalnotor.mp3player.music.ui.activity.SplashActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (name does not match surefire's includes): the "program" run by {@link AppMain}. Starts the launcher
 * activity (SplashActivity) under Robolectric with Android's part done by {@link TestDevice}, follows it to the
 * activity it starts (MainActivity), prints what is on screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        TestDevice.setUp();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Application: " + splash.getApplication().getClass().getName());
        System.out.println("Screen: " + splash.getClass().getName() + " (title \"" + splash.getTitle() + "\")");
        TestDevice.idleFor(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is resolved by name and built with the same intent so its extras arrive.
        // asSubclass throws ClassCastException if the class is not an Activity.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        TestDevice.idleFor(1000);
        System.out.println("Screen: " + a.getClass().getName() + " (title \"" + a.getTitle() + "\")");
        // Stays null unless a DialogFragment holds a dialog; when several do, the last one found
        // goes to the screenshot.
        Dialog dialog = null;
        // Only a FragmentActivity has a support fragment manager to list.
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment: " + f.getClass().getName() + (f.isVisible() ? " (visible)" : ""));
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    dialog = ((DialogFragment) f).getDialog();
                    System.out.println("Dialog on top:");
                    dumpTexts(dialog.getWindow().getDecorView(), "  ");
                }
            }
        }
        System.out.println("Visible texts:");
        dumpTexts(a.getWindow().getDecorView(), "  ");
        // The output path comes from the app.screenshot system property, defaulting to
        // target/screenshots/app.png.
        File png = Screenshots.capture(a, dialog, new File(System.getProperty("app.screenshot", "target/screenshots/app.png")));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void dumpTexts(View v, String indent) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) return;
        // Empty texts are skipped. The indent is passed down unchanged, so the output is a flat
        // list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dumpTexts(g.getChildAt(i), indent);
        }
    }
}
