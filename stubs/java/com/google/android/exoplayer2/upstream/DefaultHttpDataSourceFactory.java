// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (not served): MediaPlayer makes the HTTP requests itself.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
            int readTimeoutMillis, boolean allowCrossProtocolRedirects) {}
}
