// Stand-in for ExoPlayer's TrackGroupArray (not served): named by the listener, never reported.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    private TrackGroupArray() {}
}
