// Stand-in for ExoPlayer's DataSource (not served): MediaPlayer reads the media itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {}
}
