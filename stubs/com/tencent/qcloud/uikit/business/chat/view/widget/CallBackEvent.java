// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): posted on EventBus by the chat panel's voice/video call buttons.
package com.tencent.qcloud.uikit.business.chat.view.widget;

public class CallBackEvent {
    private final String callType;

    public CallBackEvent(String callType) {
        this.callType = callType;
    }

    /** "send_audio_chat" or "send_video_chat". */
    public String getCallType() {
        return callType;
    }
}
