// Stand-in for ExoPlayer's DefaultDataSourceFactory (not served): MediaPlayer opens files and URLs itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {}
}
