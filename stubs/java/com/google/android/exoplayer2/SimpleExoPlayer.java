// Stand-in for ExoPlayer 2.10/2.11's SimpleExoPlayer (not served): hands on to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plays one MediaSource through a MediaPlayer. Its prepared, buffering, completion and error
 * callbacks drive the states the listeners see (BUFFERING while preparing or stalled, READY,
 * ENDED, IDLE after an error), on the looper of the thread that made the player.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    /**
     * Only onPlayerStateChanged, onPlayerError and onSeekProcessed ever reach these listeners;
     * ExoPlayer also reports timeline, track and loading changes, which this stub never does.
     */
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean started;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long pendingSeekMs = -1;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        pendingSeekMs = -1;
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (pendingSeekMs >= 0) {
                p.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1;
            }
            applyPlayWhenReady();
            setState(STATE_READY);
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setState(STATE_READY);
            return false;
        });
        mp.setOnSeekCompleteListener(p -> {
            for (EventListener l : listeners) l.onSeekProcessed();
        });
        mp.setOnCompletionListener(p -> setState(STATE_ENDED));
        mp.setOnErrorListener((p, what, extra) -> {
            fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            return true;
        });
        setState(STATE_BUFFERING);
        try {
            mp.setDataSource(context, mediaSource.getUri());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(new ExoPlaybackException(e.getMessage(), e));
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        applyPlayWhenReady();
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public void seekTo(long positionMs) {
        if (!prepared) {
            pendingSeekMs = positionMs;
            return;
        }
        // MediaPlayer takes an int, so the long position is cast down here, while ExoPlayer keeps
        // the full long.
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            // As in ExoPlayer, seeking after the end makes the media ready again.
            setState(STATE_READY);
            applyPlayWhenReady();
        }
    }

    @Override
    public long getDuration() {
        if (!prepared) return C.TIME_UNSET;
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    @Override
    public long getCurrentPosition() {
        if (!prepared) return Math.max(pendingSeekMs, 0);
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void release() {
        releasePlayer();
        state = STATE_IDLE;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
        started = false;
    }

    private void applyPlayWhenReady() {
        if (!prepared || state == STATE_ENDED) return;
        if (playWhenReady) {
            mediaPlayer.start();
            started = true;
        } else if (started) {
            mediaPlayer.pause();
        }
    }

    private void fail(ExoPlaybackException error) {
        releasePlayer();
        for (EventListener l : listeners) l.onPlayerError(error);
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
    }
}
