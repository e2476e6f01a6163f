package app.music.player.core.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. init must run first (ListenerApp.onCreate). A request remembers its
 * permissions and callback, because the activity hands on only the request code and the results.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 100;

    private static Context context;

    private static Activity pendingActivity;
    private static String[] pendingPermissions;
    private static PermissionCallback pendingCallback;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        pendingActivity = activity;
        pendingPermissions = permissions;
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * A permission without a granted result counts as denied; it is refused when the system will
     * no longer ask for it (the user ticked "don't ask again").
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        Activity activity = pendingActivity;
        String[] permissions = pendingPermissions;
        PermissionCallback callback = pendingCallback;
        pendingActivity = null;
        pendingPermissions = null;
        pendingCallback = null;

        List<String> denied = new ArrayList<>();
        boolean refused = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    refused = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.permissionGranted();
        } else if (refused) {
            callback.permissionRefused();
        } else {
            callback.permissionDenied(denied.toArray(new String[0]));
        }
    }
}
