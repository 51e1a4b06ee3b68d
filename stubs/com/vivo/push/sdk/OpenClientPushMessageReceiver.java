// Stand-in for the vivo push SDK (vivo_pushsdk jar, not on any registry): OpenClientPushMessageReceiver, a BroadcastReceiver that hands a
// registration id (extra "reg_id") to onReceiveRegId and a clicked notification (extras "title", "content") to
// onNotificationMessageClicked.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("reg_id");
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        if (intent.hasExtra("content")) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra("title"), intent.getStringExtra("content")));
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
