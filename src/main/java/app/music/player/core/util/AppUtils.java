package app.music.player.core.util;

/**
 * Start-up hook called first in ListenerApp.onCreate.
 */
public class AppUtils {

    /**
     * Nothing in the app reads state set here, so there is nothing to prepare.
     */
    public static void init() {
    }
}
