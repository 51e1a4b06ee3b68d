/*
 * Handles vivo push callbacks: a notification click is logged and handed to PushNavigator, and a
 * received registration ID is stored in ImSessionManager as the push token and synced.
 */
package com.ixvevel.chuji.receiver;

import android.content.Context;

import com.ixvevel.chuji.manager.ImSessionManager;
import com.ixvevel.chuji.manager.PushNavigator;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        LogUtils.e("VIVOPushMessageReceiver","onNotificationMessageClicked is called. " + upsNotificationMessage.toString());
        LogUtils.e("VIVOPushMessageReceiver","" + upsNotificationMessage.getContent());
        // The same navigation runs for every click; nothing from the message is passed on.
        PushNavigator.handleNotificationClick();
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // The log line puts the ID before the label text.
        LogUtils.e("VIVOPushMessageReceiver", s + "onReceiveRegId");
        // The ID is stored before syncPushToken is called, the same order the other vendor
        // receivers use.
        ImSessionManager.getInstance().setPushToken(s);
        ImSessionManager.getInstance().syncPushToken();
    }
}
