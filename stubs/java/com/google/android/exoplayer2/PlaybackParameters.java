// Stand-in for ExoPlayer's PlaybackParameters (not served): named by the listener, never reported.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    private PlaybackParameters() {}
}
