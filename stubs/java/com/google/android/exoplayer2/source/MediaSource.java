// Stand-in for ExoPlayer's MediaSource (not served): the media's Uri, which MediaPlayer opens itself.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** Stand-in only: what SimpleExoPlayer hands to MediaPlayer. */
    Uri getUri();
}
