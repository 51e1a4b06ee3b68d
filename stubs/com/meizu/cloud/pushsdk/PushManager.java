// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal, not served): PushManager registers the app
// with the push service, which makes a push id for the app (kept, as the service keeps it) and hands it to the
// app's MzPushMessageReceiver (method "register").
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
        SharedPreferences store = context.getSharedPreferences("mzpush_stand_in", Context.MODE_PRIVATE);
        String pushId = store.getString("push_id", null);
        if (pushId == null) {
            pushId = "mz-" + UUID.randomUUID();
            store.edit().putString("push_id", pushId).apply();
        }
        context.sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").setPackage(context.getPackageName())
                .putExtra("method", "register").putExtra("push_id", pushId));
    }
}
