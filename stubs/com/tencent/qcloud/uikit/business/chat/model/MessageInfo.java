// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): a chat message as the panels show it.
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private TIMMessage timMessage;
    private String extra;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** The text shown for the message. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return timMessage != null && timMessage.isSelf();
    }
}
