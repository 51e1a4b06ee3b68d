// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): LogUtil.
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
