// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: offline push settings (kept by TIMManager).
package com.tencent.imsdk;

import android.net.Uri;

public class TIMOfflinePushSettings {
    private boolean enabled = true;
    private Uri c2cMsgRemindSound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setC2cMsgRemindSound(Uri sound) {
        this.c2cMsgRemindSound = sound;
    }
}
