// Stand-in for Huawei HMS push (HMS SDK 2.x, not served): HuaweiPush.HuaweiPushApi.getToken asks HMS for the app's
// push token over a connected HuaweiApiClient built with PUSH_API; HMS makes the token (kept, as HMS keeps it) and
// delivers it to the app's PushReceiver (ACTION_TOKEN, extra "device_token").
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;

import java.util.UUID;

public class HuaweiPush {
    public static final Api<Object> PUSH_API = new Api<>("HuaweiPush.API");
    public static final PushApi HuaweiPushApi = new PushApi();

    public static class PushApi {
        /**
         * HMS returns a PendingResult here; the token reaches the PushReceiver either way.
         */
        public void getToken(HuaweiApiClient client) {
            if (!client.isConnected() || !client.hasApi(PUSH_API)) {
                return;
            }
            Context context = client.getContext();
            SharedPreferences store = context.getSharedPreferences("hmspush_stand_in", Context.MODE_PRIVATE);
            String token = store.getString("token", null);
            if (token == null) {
                token = "hw-" + UUID.randomUUID();
                store.edit().putString("token", token).apply();
            }
            context.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(context.getPackageName()).putExtra("device_token", token));
        }
    }
}
