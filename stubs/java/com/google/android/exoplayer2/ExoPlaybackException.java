// Stand-in for ExoPlayer's ExoPlaybackException (not served): carries MediaPlayer's failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
