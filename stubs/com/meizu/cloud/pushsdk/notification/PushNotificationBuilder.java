// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal, not served): how a notification looks.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    private int mStatusbarIcon;

    public void setmStatusbarIcon(int statusbarIcon) {
        this.mStatusbarIcon = statusbarIcon;
    }
}
