// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): TUIKit entry: init, IM login (which also starts the unread-count updates), app context and configs.
package com.tencent.qcloud.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class TUIKit {
    private static Context appContext;
    private static BaseUIKitConfigs baseConfigs = BaseUIKitConfigs.getDefaultConfigs();

    /**
     * sdkAppID is ignored in this stub. The real TUIKit.init uses it to initialise the IM SDK.
     */
    public static void init(Context context, int sdkAppID, BaseUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        if (configs != null) {
            baseConfigs = configs;
        }
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                SessionManager.getInstance().start();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /** The application context; before init, the running application's. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("TUIKit.init was not called", e);
            }
        }
        return appContext;
    }

    public static BaseUIKitConfigs getBaseConfigs() {
        return baseConfigs;
    }
}
