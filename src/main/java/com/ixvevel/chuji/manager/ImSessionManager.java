package com.ixvevel.chuji.manager;

import android.text.TextUtils;

import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * IM 会话状态：登录状态与厂商推送 token
 */
public class ImSessionManager {

    private static final String TAG = "ImSessionManager";
    private static final ImSessionManager instance = new ImSessionManager();

    private boolean loggedIn;
    private String pushToken;

    public static ImSessionManager getInstance() {
        return instance;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Called after an IM login: a push token that arrived before the login is handed to IM now.
     */
    public void refresh() {
        syncPushToken();
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Registers the vendor push token with IM offline push; it waits for the login and for a token.
     */
    public void syncPushToken() {
        if (!loggedIn || TextUtils.isEmpty(pushToken)) {
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(0, pushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "setOfflinePushToken failed code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "setOfflinePushToken success");
            }
        });
    }
}
