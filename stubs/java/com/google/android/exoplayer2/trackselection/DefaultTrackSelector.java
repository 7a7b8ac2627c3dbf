// Stand-in for ExoPlayer's DefaultTrackSelector (not served): MediaPlayer picks the track itself.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector() {}
}
