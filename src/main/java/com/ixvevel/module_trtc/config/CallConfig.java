/*
 * Reads two integer settings from a private preferences file each time a getter is called, so
 * values written elsewhere show up on the next read; nothing here writes them.
 */
package com.ixvevel.module_trtc.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通话网络质量控制参数（质量控制模式、弱网下的优选策略），取自 SharedPreferences，未设置时用默认值
 */
public class CallConfig {

    private static final String PREFS = "trtc_call_config";
    // TRTCCloudDef.VIDEO_QOS_CONTROL_SERVER
    private static final int CONTROL_MODE_SERVER = 1;
    // TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_CLEAR
    private static final int PREFERENCE_CLEAR = 2;

    private final SharedPreferences prefs;

    public CallConfig(Context context, CallConfigListener listener) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getControlMode() {
        // Key "controlMode"; the default is 1, the server-control value noted above.
        return prefs.getInt("controlMode", CONTROL_MODE_SERVER);
    }

    public int getPreference() {
        // Key "preference"; the default is 2.
        return prefs.getInt("preference", PREFERENCE_CLEAR);
    }

    public interface CallConfigListener {
        void onComplete();
    }
}
