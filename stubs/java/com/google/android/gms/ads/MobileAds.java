// Stand-in for play-services-ads' MobileAds (not served; ads are not rebuilt): nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}
}
