/*
 * Handles Meizu push callbacks. Pass-through messages and notification arrival or deletion are
 * only logged, and a notification click hands off to PushNavigator. The push ID from a
 * registration result is stored in ImSessionManager and synced. The notification builder hook sets
 * the status-bar icon, and the remaining status callbacks have empty bodies.
 */
package com.ixvevel.chuji.receiver;

import android.content.Context;
import android.content.Intent;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.manager.ImSessionManager;
import com.ixvevel.chuji.manager.PushNavigator;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MEIZUPushReceiver extends MzPushMessageReceiver {

    private static final String TAG = "MEIZUPushReceiver";

    /**
     * 透传消息
     */
    @Override
    public void onMessage(Context context, String msg) {
        // 接收服务器推送的透传消息
        LogUtils.e(TAG, "onMessage method1 msg = " + msg);
    }


    /**
     * 透传消息
     */
    @Override
    public void onMessage(Context context, String msg, String json) {
        // 接收服务器推送的透传消息及平台附加信息
        LogUtils.e(TAG, "onMessage method2 msg = " + msg + ", platformExtra = " + json);
    }

    /**
     * Message delivery as an Intent; the whole extras Bundle is logged through its toString and
     * nothing else is done.
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getExtras().toString();
        LogUtils.e(TAG,"flyme3 onMessage = " + message);
    }

    /**
     * Unregister status results are ignored, as are the push switch, tag and alias results below.
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus status) {

    }

    /**
     * 订阅tag回调
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus status) {

    }

    /**
     * 订阅别名回调
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus status) {

    }

    /**
     * 修改 notification 样式
     *
     * @param builder
     */
    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        // super runs first, so the icon set on the next line replaces whatever icon the default
        // setup applied.
        super.onUpdateNotificationBuilder(builder);
        // 修改通知栏小图标
        builder.setmStatusbarIcon(R.mipmap.ic_launcher);
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        // 注销事件
    }

    /**
     * 通知送达
     *
     * @param context
     * @param mzPushMessage push平台下发的信息类实体类
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // Delegates to the default handling first, then only logs; arrival triggers nothing else.
        super.onNotificationArrived(context, mzPushMessage);
        LogUtils.e(TAG,"onNotificationArrived");
    }

    /**
     * 通知删除
     *
     * @param context
     * @param mzPushMessage
     */
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        // 处理用户滑动删除消息回调
        super.onNotificationDeleted(context, mzPushMessage);
        LogUtils.e(TAG,"onNotificationDeleted");
    }

    /**
     * Every click takes the same navigation path; no data from the message is passed to
     * PushNavigator.
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        //消息点击事件
        LogUtils.e(TAG,"onNotificationClicked");
        PushNavigator.handleNotificationClick();
    }

    /**
     * 通知送达
     *
     * @param context Context
     * @param message 通知内容
     */
    @Override
    public void onNotifyMessageArrived(Context context, String message) {
        // Only defers to the default behaviour.
        super.onNotifyMessageArrived(context, message);
    }

    /**
     * 注册回调，获取PUSHID
     *
     * @param context
     * @param registerStatus 注册结果
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The push ID from the registration result becomes the session's push token. It is stored
        // first and then synced, the same sequence the other vendor receivers use.
        LogUtils.e(TAG,"onRegisterStatus token = " + registerStatus.getPushId());
        ImSessionManager.getInstance().setPushToken(registerStatus.getPushId());
        ImSessionManager.getInstance().syncPushToken();
    }


    /**
     * Registration is acted on in onRegisterStatus; this callback does nothing.
     */
    @Override
    public void onRegister(Context context, String message) {

    }
}
