/*
 * Adapts ExoPlayer to the Jzvd media interface. Jzvd drives it through prepare, start, pause, seek
 * and release. ExoPlayer's listener callbacks are translated back into Jzvd's onPrepared, onInfo,
 * onCompletion, onError and onVideoSizeChanged. Playback begins when the TextureView first offers
 * a SurfaceTexture, which is kept in the shared SAVED_SURFACE and reattached when the view is
 * recreated.
 */
package com.jalvivan.photoshopgrail.view.CustomMedia;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * 用ExoPlayer播放的饺子播放器内核
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    /**
     * Null before prepare and after release. Every control method checks it, so calls in those
     * states do nothing.
     */
    private ExoPlayer mPlayer;
    /**
     * Set on the first STATE_READY, so buffering that returns to READY does not call onPrepared
     * again.
     */
    private boolean mPrepared;
    /**
     * Records that a frame was drawn, whether before or after preparation.
     */
    private boolean mFirstFrame;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Tearing down any earlier player first keeps at most one ExoPlayer live. release also
        // clears SAVED_SURFACE when it had a player, so the texture is attached below only when
        // prepare starts with no live player.
        release();
        // handler is inherited from JZMediaInterface and is bound to the main looper here.
        handler = new Handler(Looper.getMainLooper());
        mPlayer = new ExoPlayer.Builder(jzvd.getContext()).build();
        mPlayer.addListener(this);
        mPlayer.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
        if (SAVED_SURFACE != null) {
            mPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        mPlayer.prepare();
        // Playback starts as soon as the player is ready, without waiting for start.
        mPlayer.setPlayWhenReady(true);
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            SAVED_SURFACE = null;
        }
        // The flags reset even when there is no player, so the next prepare tracks readiness and
        // the first frame afresh.
        mPrepared = false;
        mFirstFrame = false;
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mPlayer != null) {
            // ExoPlayer has a single volume, so the two channels are averaged: 1.0 and 0.0 give
            // 0.5.
            mPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mPlayer != null) {
            mPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && !mPrepared) {
            mPrepared = true;
            jzvd.onPrepared();
            // If the first frame arrived before readiness, the rendering-start event held back in
            // onRenderedFirstFrame is sent now.
            if (mFirstFrame) {
                jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        } else if (state == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // The first frame can come before STATE_READY; the player only takes it once prepared.
        mFirstFrame = true;
        if (mPrepared) {
            jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        jzvd.onError(error.errorCode, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture offered is stored and starts playback. A later one, after the view is
        // recreated, is ignored and the saved texture is put back on the view.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which keeps SAVED_SURFACE
        // valid for reattaching.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
