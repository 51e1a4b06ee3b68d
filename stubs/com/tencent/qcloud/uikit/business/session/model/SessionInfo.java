// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): one row of the conversation list.
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer;
    private final String title;
    private final String iconUrl;
    private final String lastMessage;
    private final int unRead;

    public SessionInfo(String peer, String title, String iconUrl, String lastMessage, int unRead) {
        this.peer = peer;
        this.title = title;
        this.iconUrl = iconUrl;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    public String getPeer() {
        return peer;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }
}
