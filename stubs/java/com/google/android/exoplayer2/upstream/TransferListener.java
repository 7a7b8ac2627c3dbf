// Stand-in for ExoPlayer's TransferListener (not served): the type the factories' argument names.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {}
