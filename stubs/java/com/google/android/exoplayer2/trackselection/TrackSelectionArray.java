// Stand-in for ExoPlayer's TrackSelectionArray (not served): named by the listener, never reported.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    private TrackSelectionArray() {}
}
