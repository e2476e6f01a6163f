// Stand-in for Appnext's BannerAdRequest (not rebuilt here): carries nothing.
package com.appnext.banners;

public class BannerAdRequest {
}
