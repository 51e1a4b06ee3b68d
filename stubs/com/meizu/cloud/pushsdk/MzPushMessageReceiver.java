// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal, not served): MzPushMessageReceiver, a BroadcastReceiver that hands the intent
// to the callbacks by its "method" extra: message, notification_arrived / _clicked / _deleted (extras "title",
// "content"), register (extra "push_id"), unregister, push_status, sub_tags, sub_alias.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        String content = intent.getStringExtra("content");
        MzPushMessage message = new MzPushMessage(intent.getStringExtra("title"), content);
        if ("message".equals(method)) {
            onMessage(context, intent);
            onMessage(context, content);
            onMessage(context, content, intent.getStringExtra("platform_extra"));
        } else if ("notification_arrived".equals(method)) {
            // The app gets a fresh builder whose settings go nowhere, because this stub posts no
            // notification. The Meizu SDK uses these settings to show the notification it builds.
            onUpdateNotificationBuilder(new PushNotificationBuilder());
            onNotifyMessageArrived(context, content);
            onNotificationArrived(context, message);
        } else if ("notification_clicked".equals(method)) {
            onNotificationClicked(context, message);
        } else if ("notification_deleted".equals(method)) {
            onNotificationDeleted(context, message);
        } else if ("register".equals(method)) {
            String pushId = intent.getStringExtra("push_id");
            onRegister(context, pushId);
            onRegisterStatus(context, new RegisterStatus(pushId));
        } else if ("unregister".equals(method)) {
            // Unregistering always reports success here, and the status objects made in this
            // method carry no result. The Meizu SDK passes the outcome that the push service
            // returns.
            onUnRegister(context, true);
            onUnRegisterStatus(context, new UnRegisterStatus());
        } else if ("push_status".equals(method)) {
            onPushStatus(context, new PushSwitchStatus());
        } else if ("sub_tags".equals(method)) {
            onSubTagsStatus(context, new SubTagsStatus());
        } else if ("sub_alias".equals(method)) {
            onSubAliasStatus(context, new SubAliasStatus());
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onMessage(Context context, String message);

    public void onMessage(Context context, String message, String platformExtra) {
    }

    public void onMessage(Context context, Intent intent) {
    }

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public void onNotifyMessageArrived(Context context, String message) {
    }
}
