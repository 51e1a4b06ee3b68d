// Stand-in for the vivo push SDK (vivo_pushsdk jar, not on any registry): PushClient turns push on for the app; the
// push service makes a registration id for the app (kept, as the service keeps it) and hands it to the app's
// OpenClientPushMessageReceiver (extra "reg_id").
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(1); // initialize() first
            return;
        }
        SharedPreferences store = context.getSharedPreferences("vivopush_stand_in", Context.MODE_PRIVATE);
        String regId = store.getString("reg_id", null);
        if (regId == null) {
            regId = "vivo-" + UUID.randomUUID();
            store.edit().putString("reg_id", regId).apply();
        }
        listener.onStateChanged(0);
        context.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.getPackageName()).putExtra("reg_id", regId));
    }
}
