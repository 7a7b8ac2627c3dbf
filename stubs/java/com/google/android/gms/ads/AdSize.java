// Stand-in for play-services-ads' AdSize (not served; ads are not rebuilt): the banner sizes, of an ad that never shows.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public AdSize(int width, int height) {}
}
