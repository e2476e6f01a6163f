/*
 * Base player screen that stays bound to the music service for its whole life and listens for
 * playback broadcasts while started. onCreate binds and builds the receiver, onStart registers it
 * for five actions, onStop unregisters it, and onDestroy unbinds. The receiver turns a metadata
 * change into a SongKey posted on the RxBus and turns a track error into a toast. The options menu
 * offers settings, home navigation and an equalizer entry, which is shown only when some app
 * handles the audio effect panel. Two inner tasks swap the quick controls and album controls
 * fragments into their containers.
 */
package app.playback.listeners;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.audiofx.AudioEffect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.afollestad.appthemeengine.ATEActivity;
import com.zalnotor.mp3player.music.R;
import com.zalnotor.mp3player.music.ui.activity.SettingActivity;
import com.zalnotor.mp3player.music.ui.fragment.AlbumArtistsControlsFragment;
import com.zalnotor.mp3player.music.ui.fragment.QuickControlsFragment;

import app.music.ipc.IListenerService;
import app.music.ipc.MusicUtils;
import app.music.ipc.RxBus;
import app.model.SongKey;
import app.util.EqualizerLauncher;

import java.lang.ref.WeakReference;

public class MainPlayerActivity extends ATEActivity implements ServiceConnection {
    /**
     * Token from bindToService; it is null before onCreate and after onDestroy has unbound.
     */
    public MusicUtils.ServiceToken serviceToken = null;
    /**
     * Created once in onCreate and reused for each onStart/onStop registration pair.
     */
    public PlaybackReceiver playbackReceiver;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final PackageManager pm = getPackageManager();
        final Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, MusicUtils.getAudioSessionId());
        // MATCH_DEFAULT_ONLY limits the lookup to activities that accept the default category,
        // which is what an implicit start of this intent would reach.
        final ResolveInfo ri = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // hide the equalizer entry when no app can handle the audio effect panel
        if (ri == null) {
            menu.removeItem(R.id.action_equalizer);
        }
        // Returning true lets the inflated menu be shown.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The up button in the action bar acts like the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_equalizer) {
            EqualizerLauncher.launch(this);
            return true;
        } else if (itemId == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        } else {
            // Any other item id is left to the superclass.
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public String getATEKey() {
        // The theme engine key is delegated to Helpers.getATEKey with this activity as context.
        return app.utils.Helpers.getATEKey(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is kept so onDestroy can unbind. The receiver is created here, registered in
        // onStart and unregistered in onStop.
        serviceToken = MusicUtils.bindToService(this, this);
        playbackReceiver = new PlaybackReceiver(this);
        // From Lollipop on, content is laid out behind a transparent status bar; on every version
        // the window is then flagged fullscreen.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbindFromService from being called with a null token or
        // twice.
        if (serviceToken != null) {
            MusicUtils.unbindFromService(serviceToken);
            serviceToken = null;
        }
        // unregisterReceiver throws when the receiver is not registered, as after onStop; the error
        // is printed and swallowed.
        try {
            unregisterReceiver(playbackReceiver);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stores the remote interface in the static MusicUtils.service, which
        // SongMenuClickListener reads before its remote calls.
        MusicUtils.service = IListenerService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect; SongMenuClickListener checks it for null before calling the
        // service.
        MusicUtils.service = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The filter is rebuilt on each start; registering here and unregistering in onStop limits
        // handling to the started period.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalnotor.mp3player.music.playstatechanged");
        filter.addAction("com.zalnotor.mp3player.music.metachanged");
        filter.addAction("com.zalnotor.mp3player.music.refresh");
        filter.addAction("com.zalnotor.mp3player.music.playlistchanged");
        filter.addAction("com.zalnotor.mp3player.music.trackerror");
        registerReceiver(playbackReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must pair with the onStart registration, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(playbackReceiver);
    }

    /**
     * Static nested class with only a weak reference to the activity, so a registered receiver
     * does not keep a destroyed activity reachable.
     */
    public static final class PlaybackReceiver extends BroadcastReceiver {

        public final WeakReference<MainPlayerActivity> activityRef;

        public PlaybackReceiver(final MainPlayerActivity activity) {
            activityRef = new WeakReference<MainPlayerActivity>(activity);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            MainPlayerActivity activity = activityRef.get();
            // A cleared reference means the activity is gone, so the broadcast is dropped.
            if (activity != null) {
                // Only metadata change and track error have an effect; the other three registered
                // actions pass through with no effect.
                if (action.equals("com.zalnotor.mp3player.music.metachanged")) {
                    // The key is built from the current audio id, album and artist, as read from
                    // MusicUtils when the broadcast is received.
                    SongKey key = new SongKey(MusicUtils.getCurrentAudioId(), MusicUtils.getCurrentAlbum(), MusicUtils.getCurrentArtist());
                    // Posted to the RxBus singleton's bus for whatever subscribes to it.
                    RxBus.getInstance().bus.onNext(key);
                } else if (action.equals("com.zalnotor.mp3player.music.trackerror")) {
                    Toast.makeText(activity, context.getString(R.string.error_playing_track), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Inner, non-static task, so it reaches this activity's fragment manager; doInBackground runs
     * on a background thread and commits a new QuickControlsFragment into quickcontrols_container.
     */
    public class QuickControlsTask extends AsyncTask<String,Void,String> {

        @Override
        public String doInBackground(String... strings) {
            QuickControlsFragment fragment = new QuickControlsFragment();
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.quickcontrols_container, fragment);
            // commitAllowingStateLoss still commits after the activity state has been saved, at
            // the cost of the change being lost if that state is restored.
            transaction.commitAllowingStateLoss();
            return "Executed";
        }

        @Override
        public void onPostExecute(String s) {
        }

        @Override
        public void onPreExecute() {
        }
    }
    /**
     * Same pattern as QuickControlsTask, but it places a new AlbumArtistsControlsFragment into
     * controsl_container.
     */
    public class AlbumFragmentTask extends AsyncTask<String,Void,String> {

        @Override
        public String doInBackground(String... strings) {
            AlbumArtistsControlsFragment fragment = new AlbumArtistsControlsFragment();
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.controsl_container, fragment);
            // Allowing state loss avoids the exception a plain commit throws after the state is
            // saved.
            transaction.commitAllowingStateLoss();
            return "Executed";
        }

        @Override
        public void onPostExecute(String s) {
        }

        @Override
        public void onPreExecute() {
        }
    }
}
