// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): SessionManager: builds the conversation list from the IM conversations (titled with the peers' IM profiles), marks read, deletes, and
// posts UnReadEvents (per peer and the total) whenever the counts may have changed.
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.UnReadEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SessionManager implements TIMMessageListener {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Starts following new messages; called once the IM login succeeds. */
    public void start() {
        TIMManager.getInstance().addMessageListener(this);
        updateUnread();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        updateUnread();
        return false;
    }

    public List<SessionInfo> loadSessions() {
        List<SessionInfo> sessions = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getPeer().equals("1") || conversation.getPeer().equals("2")) {
                continue; // 客服 and 系统消息: the Messages page shows them in rows of their own
            }
            TIMMessage last = conversation.getLastMsg();
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(last, false);
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            sessions.add(new SessionInfo(conversation.getPeer(), profile == null ? conversation.getPeer() : profile.getNickName(), profile == null ? "" : profile.getFaceUrl(),
                    info == null ? "" : info.getExtra(), (int) conversation.getUnreadMessageNum()));
        }
        return sessions;
    }

    public void markRead(String peer) {
        TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, peer).setReadMessage(null, null);
        updateUnread();
    }

    public void markAllRead() {
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            conversation.setReadMessage(null, null);
        }
        updateUnread();
    }

    public void deleteAllSessions() {
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        for (TIMConversation conversation : conversations) {
            conversation.deleteLocalMessage(null);
            EventBus.getDefault().post(new UnReadEvent(conversation.getPeer(), 0));
        }
        updateUnread();
    }

    /** Posts each conversation's unread count, then the total under an empty uid. */
    public void updateUnread() {
        int total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            int unread = (int) conversation.getUnreadMessageNum();
            total += unread;
            EventBus.getDefault().post(new UnReadEvent(conversation.getPeer(), unread));
        }
        EventBus.getDefault().post(new UnReadEvent("", total));
    }
}
