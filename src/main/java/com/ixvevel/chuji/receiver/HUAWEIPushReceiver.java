/*
 * Receives Huawei push callbacks: pass-through payloads are only decoded and logged, while a new
 * push token is handed to ImSessionManager and synced.
 */
package com.ixvevel.chuji.receiver;

import android.content.Context;
import android.os.Bundle;

import com.ixvevel.chuji.manager.ImSessionManager;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.huawei.hms.support.api.push.PushReceiver;

public class HUAWEIPushReceiver extends PushReceiver {

    private static final String TAG = "HUAWEIPushReceiver";


    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The payload arrives as raw bytes and is decoded as UTF-8; the catch covers the
            // checked encoding exception this String constructor declares.
            String content = new String(msg, "UTF-8");
            LogUtils.e(TAG,"收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
            LogUtils.e(TAG,"onToken:" + token);
            // The token is stored before syncPushToken runs, so the sync is called only after the
            // manager holds the new token.
            ImSessionManager.getInstance().setPushToken(token);
            ImSessionManager.getInstance().syncPushToken();
    }

}
