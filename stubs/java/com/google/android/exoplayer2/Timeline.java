// Stand-in for ExoPlayer's Timeline (not served): named by the listener, never reported.
package com.google.android.exoplayer2;

public abstract class Timeline {}
