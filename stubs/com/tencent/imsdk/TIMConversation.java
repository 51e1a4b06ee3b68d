// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: the logged-in user's one-to-one conversation with a peer, read from the messages the service keeps.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Messages of this conversation, oldest first. */
    List<TIMMessage> messages() {
        TIMManager manager = TIMManager.getInstance();
        String me = manager.getLoginUser();
        List<TIMMessage> result = new ArrayList<>();
        for (TIMMessage m : manager.allMessages()) {
            boolean between = (peer.equals(m.receiver) && m.sender.equals(me)) || (peer.equals(m.sender) && m.receiver.equals(me));
            if (between && m.visibleTo(me)) {
                result.add(m);
            }
        }
        return result;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback, true);
    }

    /** Hands the message to the peer's device while it is online, without keeping it in the conversation. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback, false);
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> list = messages();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Up to count messages before lastMsg (or the newest ones when it is null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> list = messages();
        int end = lastMsg == null ? list.size() : Math.max(list.indexOf(lastMsg), 0);
        List<TIMMessage> page = new ArrayList<>(list.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        callback.onSuccess(page);
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : messages()) {
            if (!m.isRead()) {
                n++;
            }
        }
        return n;
    }

    /** Marks every received message up to lastReadMsg (all of them when null) as read. */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callback) {
        for (TIMMessage m : messages()) {
            m.read = true;
            if (m == lastReadMsg) {
                break;
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void deleteLocalMessage(TIMCallBack callback) {
        String me = TIMManager.getInstance().getLoginUser();
        for (TIMMessage m : messages()) {
            m.removedFor.add(me);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
