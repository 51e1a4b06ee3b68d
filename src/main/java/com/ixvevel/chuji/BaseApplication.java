package com.ixvevel.chuji;

import android.app.Application;
import android.os.Build;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.ixvevel.module_base.db.DbCore;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.Utils;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;

/**
 * The app: sets up the shared helpers, the database and the IM kit before any screen, registers with
 * the push service of the device's maker, and keeps the playback choices made for mobile data for the
 * whole process.
 */
public class BaseApplication extends Application {

    /**
     * The ids and keys that the Xiaomi and Meizu push consoles issue to the app; none is known for this
     * build.
     */
    private static final String MI_PUSH_APP_ID = "";
    private static final String MI_PUSH_APP_KEY = "";
    private static final String MZ_PUSH_APP_ID = "";
    private static final String MZ_PUSH_APP_KEY = "";

    /**
     * Video playback on 4G: 0 not asked yet, 1 paused by the user, 2 play anyway.
     */
    private static int is4GPause;
    /**
     * Whether the user started a paused video by tapping it.
     */
    private static boolean isClickPlay;
    /**
     * Held in a field because the connection callback reads it once the client has connected.
     */
    private HuaweiApiClient huaweiClient;

    /**
     * Runs once per process before any activity, service or receiver is created, so the helpers,
     * database and IM kit set up here are ready for every screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The shared helpers come first, then the database and the IM kit, and push registration
        // last, so the IM kit is set up before a push token can be handed to it.
        Utils.init(this);
        ApplicationUtils.init(this);
        DbCore.init(this);
        TUIKit.init(this, 0, BaseUIKitConfigs.getDefaultConfigs());
        registerPush();
    }

    /**
     * The maker's push service answers with a token through the app's receiver for it (receiver/),
     * which hands the token to IM offline push.
     */
    private void registerPush() {
        // Matched case-insensitively; a maker other than these four registers with no push service
        // at all.
        String maker = Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(maker)) {
            huaweiClient = new HuaweiApiClient.Builder(this).addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected() {
                            // The token is asked for only after the client has connected; it
                            // arrives later through the receiver.
                            HuaweiPush.HuaweiPushApi.getToken(huaweiClient);
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                        }
                    }).build();
            huaweiClient.connect();
        } else if ("xiaomi".equalsIgnoreCase(maker)) {
            MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
        } else if ("meizu".equalsIgnoreCase(maker)) {
            PushManager.register(this, MZ_PUSH_APP_ID, MZ_PUSH_APP_KEY);
        } else if ("vivo".equalsIgnoreCase(maker)) {
            // initialize runs before turnOnPush on the same client.
            PushClient.getInstance(this).initialize();
            PushClient.getInstance(this).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Static, so the choice lasts for the whole process and starts again at 0 after a restart.
     */
    public static int getIs4GPause() {
        return is4GPause;
    }

    public static void setIs4GPause(int is4GPause) {
        BaseApplication.is4GPause = is4GPause;
    }

    /**
     * Also static: false until set, and back to false when the process ends.
     */
    public static boolean isIsClickPlay() {
        return isClickPlay;
    }

    public static void setIsClickPlay(boolean isClickPlay) {
        BaseApplication.isClickPlay = isClickPlay;
    }
}
