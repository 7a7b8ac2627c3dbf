// Part of the play-services-ads stand-in (not served; ads are not rebuilt): no ad ever loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Not part of the real API: the shared "no ad" answer of InterstitialAd and AdView. */
final class NoFill {
    interface Target {
        AdListener getAdListener();
    }

    private NoFill() {}

    /** Reports the failure later on the main looper, to the listener set by then, as a phone with no ad to show would. */
    static void load(Target target) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = target.getAdListener();
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show."));
            }
        });
    }
}
