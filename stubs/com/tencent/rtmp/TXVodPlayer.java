// Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional), which needs native code to decode and render: TXVodPlayer. A player stand-in that decodes nothing: it keeps the url and the
// playing state and reports the SDK's events on the main thread (2013 prepared after startPlay, 2004 begin when
// playback starts or resumes).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    private static final int PLAY_ERR_FILE_NOT_FOUND = -2303;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private String url;
    private boolean playing;
    private int renderRotation;
    private int renderMode;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /** 0 when the url is accepted, -1 when it is empty. */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            event(PLAY_ERR_FILE_NOT_FOUND);
            return -1;
        }
        url = playUrl;
        event(PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            playing = true;
            event(PLAY_EVT_PLAY_BEGIN);
        }
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            event(PLAY_EVT_PLAY_BEGIN);
        }
    }

    /**
     * Does nothing in this stub, while the SDK moves playback to the given position.
     */
    public void seek(int time) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    private void event(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, code, new Bundle());
                }
            }
        });
    }
}
