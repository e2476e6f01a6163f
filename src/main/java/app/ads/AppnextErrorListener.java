/*
 * Marks the AdManager it was built with as failed on any Appnext error; the message string is
 * ignored.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

public class AppnextErrorListener implements OnAdError {
    public final AdManager adManager;

    public AppnextErrorListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void adError(String s) {
        adManager.adFailed = true;
    }
}
