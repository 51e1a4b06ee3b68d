// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): posted on EventBus when unread counts change: one event per conversation peer, and one with an
// empty uid carrying the total.
package com.tencent.qcloud.uikit.common;

public class UnReadEvent {
    private final String uid;
    private final int unReadNum;

    public UnReadEvent(String uid, int unReadNum) {
        this.uid = uid;
        this.unReadNum = unReadNum;
    }

    public String getUid() {
        return uid;
    }

    public int getUnReadNum() {
        return unReadNum;
    }
}
