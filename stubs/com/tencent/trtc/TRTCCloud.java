// Stand-in for LiteAV TRTC (com.tencent.liteav:LiteAVSDK_Professional), which needs native code, a camera and the remote room service: TRTCCloud. A device and renderer stand-in: it keeps the room state; enterRoom and exitRoom report
// onEnterRoom/onExitRoom to the listener on the main thread, as the SDK does; camera, audio, beauty and view settings
// are accepted and have no device to act on. A remote user joins or leaves through remoteUser.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps only room and mix state and reports to the listener on the main thread. enterRoom always
 * ends in onEnterRoom with an elapsed time of at least 1 ms and never an error, whereas the SDK
 * checks the parameters with the room service. Remote users join or leave only when remoteUser is
 * called while in the room. The camera, audio, beauty, filter and view methods have empty bodies,
 * so nothing is captured or rendered, unlike the SDK, which drives the devices.
 */
public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean inRoom;
    private boolean publishingCdn;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        inRoom = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                }
            }
        });
    }

    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    /** The peer's device enters (or, entered false, leaves) the room this device is in, as the room service reports it. */
    public void remoteUser(final String userId, final boolean entered) {
        if (!inRoom) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && entered) {
                    listener.onUserEnter(userId);
                } else if (listener != null) {
                    listener.onUserExit(userId, 0);
                }
            }
        });
    }

    public void stopPublishCDNStream() {
        if (!publishingCdn) {
            return;
        }
        publishingCdn = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopPublishCDNStream(0, "");
                }
            }
        });
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        publishingCdn = config != null;
    }

    public void switchCamera() {
    }

    public void startLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteSubStreamView(String userId) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteSubStreamViewFillMode(String userId, int mode) {
    }

    public void setRemoteVideoStreamType(String userId, int streamType) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setAudioRoute(int route) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void setDebugViewMargin(String userId, TRTCViewMargin margin) {
    }

    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
    }

    public void setFaceSlimLevel(int level) {
    }

    public void setEyeScaleLevel(int level) {
    }

    public void setFaceShortLevel(int level) {
    }

    public void setFaceVLevel(int level) {
    }

    public void setChinLevel(int level) {
    }

    public void setNoseSlimLevel(int level) {
    }

    public void setFilter(Bitmap bitmap) {
    }

    public void setFilterConcentration(float concentration) {
    }

    public void selectMotionTmpl(String motionPath) {
    }

    public void setMotionMute(boolean motionMute) {
    }

    public static class TRTCViewMargin {
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;

        public TRTCViewMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
