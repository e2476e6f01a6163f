package app.music.player.core.permissions;

/**
 * The outcome of a PermissionHelper.request: all granted, some denied, or some denied with
 * "don't ask again" ticked.
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionDenied(String[] permissions);

    void permissionRefused();
}
