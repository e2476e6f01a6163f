// Stand-in for Appnext's OnAdError callback (not rebuilt here): adError(message) reports a failed ad.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
