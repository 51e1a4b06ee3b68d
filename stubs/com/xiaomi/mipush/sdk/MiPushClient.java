// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar, not on any registry): MiPushClient registers the app with
// the push service, which makes a registration id for the app (kept, as the service keeps it) and hands the
// "register" command result to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    /**
     * appId and appKey are ignored here; the Xiaomi client registers the app with them.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences store = context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
        String regId = store.getString("reg_id", null);
        if (regId == null) {
            regId = "mi-" + UUID.randomUUID();
            store.edit().putString("reg_id", regId).apply();
        }
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage("register", Collections.singletonList(regId), 0, null)));
    }

    public static String getRegId(Context context) {
        return context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE).getString("reg_id", null);
    }
}
