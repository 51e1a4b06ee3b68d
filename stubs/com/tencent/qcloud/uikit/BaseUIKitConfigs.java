// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): UIKit settings.
package com.tencent.qcloud.uikit;

public class BaseUIKitConfigs {
    private int audioRecordMaxTime = 60;

    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    /** Longest voice recording, in seconds. */
    public BaseUIKitConfigs setAudioRecordMaxTime(int audioRecordMaxTime) {
        this.audioRecordMaxTime = audioRecordMaxTime;
        return this;
    }

    public int getAudioRecordMaxTime() {
        return audioRecordMaxTime;
    }
}
