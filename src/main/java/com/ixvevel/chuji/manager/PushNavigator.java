package com.ixvevel.chuji.manager;

import android.content.Context;
import android.content.Intent;

import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.module_base.utils.ApplicationUtils;

/**
 * 推送点击与登录失效时的页面跳转
 */
public class PushNavigator {

    /**
     * A click on a vendor push notification opens the app the way the launcher does.
     */
    public static void handleNotificationClick() {
        // The application context is used, so this works with no activity open.
        Context context = ApplicationUtils.getApp();
        Intent intent = new Intent(context, StartActivity.class);
        // Required to start an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The server answered 401: the stored user is cleared, IM is logged out and the login page
     * replaces every open page.
     */
    public static void onUnauthorized() {
        // The session is cleared before the login page opens.
        UserSession.logout2();
        Context context = ApplicationUtils.getApp();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every page in the task, so back cannot return to a
        // signed-in page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
