package com.ixvevel.chuji;

import android.app.Application;

import com.ixvevel.module_base.db.DbCore;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.Utils;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;

/**
 * The app: sets up the shared helpers, the database and the IM kit before any screen, and keeps
 * the playback choices made for mobile data for the whole process.
 */
public class BaseApplication extends Application {

    /**
     * Video playback on 4G: 0 not asked yet, 1 paused by the user, 2 play anyway.
     */
    private static int is4GPause;
    /**
     * Whether the user started a paused video by tapping it.
     */
    private static boolean isClickPlay;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ApplicationUtils.init(this);
        DbCore.init(this);
        TUIKit.init(this, 0, BaseUIKitConfigs.getDefaultConfigs());
    }

    public static int getIs4GPause() {
        return is4GPause;
    }

    public static void setIs4GPause(int is4GPause) {
        BaseApplication.is4GPause = is4GPause;
    }

    public static boolean isIsClickPlay() {
        return isClickPlay;
    }

    public static void setIsClickPlay(boolean isClickPlay) {
        BaseApplication.isClickPlay = isClickPlay;
    }
}
