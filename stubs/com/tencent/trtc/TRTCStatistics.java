// Stand-in for LiteAV TRTC (com.tencent.liteav:LiteAVSDK_Professional), which needs native code, a camera and the remote room service: call statistics (opaque here).
package com.tencent.trtc;

public class TRTCStatistics {
}
