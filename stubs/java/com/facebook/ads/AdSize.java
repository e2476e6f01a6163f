// Stand-in for Facebook Audience Network's AdSize (not rebuilt here): the one size the code asks for.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
