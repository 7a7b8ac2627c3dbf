// Stand-in for ExoPlayer's C (not served): the constant the player stand-in uses.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known, e.g. before the media is prepared. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {}
}
