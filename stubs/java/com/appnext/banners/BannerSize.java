// Stand-in for Appnext's BannerSize (not rebuilt here): the one size the code asks for.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
