/*
 * Handles Xiaomi push callbacks. Arrival and click events are logged with a local time stamp, and
 * a click hands off to PushNavigator. The result of the register command decides which
 * registration ID is stored in ImSessionManager and synced.
 */
package com.ixvevel.chuji.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.ixvevel.chuji.manager.ImSessionManager;
import com.ixvevel.chuji.manager.PushNavigator;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Holds the registration ID from the last successful register result on this receiver
     * instance; it stays null until one arrives.
     */
    private String mRegId;
    private final String TAG = "MiPushMessageReceiver";

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.e(TAG,"onNotificationMessageArrived is called. " + message.toString());
        LogUtils.e(TAG,getSimpleDate() + " " + message.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.e(TAG,"onNotificationMessageClicked is called. " + message.toString());
        LogUtils.e(TAG,  getSimpleDate() + " " + message.getContent());
        PushNavigator.handleNotificationClick();
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Takes the first command argument, or null when there are none; for a successful register
        // command this value is what gets stored as the registration ID.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log = "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason();
        LogUtils.e(TAG,log);
        if ("register".equals(command)) {
            // The ID is taken only for the command "register" with result code 0; any other
            // command or code leaves mRegId as it was.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        LogUtils.e(TAG,"regId: " + mRegId);
        // Runs whatever the result, so after a failed registration on a fresh instance the token
        // passed on is null.
        ImSessionManager.getInstance().setPushToken(mRegId);
        ImSessionManager.getInstance().syncPushToken();
    }

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // A new formatter per call avoids sharing one SimpleDateFormat between threads. The
        // pattern uses the 12-hour hh with no AM/PM marker, so a time of 14:05:09 prints as
        // 02:05:09.
        return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }
}
