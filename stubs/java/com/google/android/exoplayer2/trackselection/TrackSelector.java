// Stand-in for ExoPlayer's TrackSelector (not served): MediaPlayer picks the track itself.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {}
