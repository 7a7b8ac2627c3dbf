// Stand-in for ExoPlayer's ProgressiveMediaSource (not served): a Uri for the MediaPlayer-backed player.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;

    private ProgressiveMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** MediaPlayer reads http(s), file and content Uris itself, so the data source factory is not used. */
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {}

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }
}
