// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: TIMManager. It plays the IM service inside the process: login keeps the user, sent messages are kept
// per conversation (online messages are not) and handed to the registered TIMMessageListeners on the main thread, and unread counts are counted.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static TIMManager instance;
    private final List<TIMMessage> messages = new CopyOnWriteArrayList<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;

    public static synchronized TIMManager getInstance() {
        if (instance == null) {
            instance = new TIMManager();
        }
        return instance;
    }

    /**
     * Only checks that both strings are non-empty and calls back before returning. The real SDK
     * has the IM service verify the userSig and answers asynchronously.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier)) {
            callback.onError(6017, "invalid identifier");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            callback.onError(70009, "userSig verification failed");
            return;
        }
        loginUser = identifier;
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        if (loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        loginUser = null;
        callback.onSuccess();
    }

    /** The logged-in user's identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser == null ? "" : loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages, most recent first. */
    public List<TIMConversation> getConversationList() {
        Map<String, TIMConversation> byPeer = new LinkedHashMap<>();
        String me = getLoginUser();
        List<TIMMessage> newestFirst = new ArrayList<>(messages);
        Collections.reverse(newestFirst);
        for (TIMMessage m : newestFirst) {
            if (m.visibleTo(me)) {
                String peer = me.equals(m.sender) ? m.receiver : m.sender;
                if (!byPeer.containsKey(peer)) {
                    byPeer.put(peer, new TIMConversation(TIMConversationType.C2C, peer));
                }
            }
        }
        return new ArrayList<>(byPeer.values());
    }

    /**
     * The settings are only stored and nothing here reads them, so unlike the real SDK they change
     * no push behavior.
     */
    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        offlinePushToken = token;
        callback.onSuccess();
    }

    List<TIMMessage> allMessages() {
        return messages;
    }

    public boolean removeMessage(TIMMessage message) {
        return message.removedFor.add(getLoginUser());
    }

    /** Sends the message; a kept one joins the conversation, an online one only reaches the receiver's device. */
    void send(TIMConversation conversation, final TIMMessage msg, TIMValueCallBack<TIMMessage> callback, final boolean keep) {
        if (loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        if (TIMFriendshipManager.getInstance().isBlocked(conversation.getPeer(), loginUser)) {
            callback.onError(20007, "in peer's blacklist");
            return;
        }
        msg.sender = loginUser;
        msg.receiver = conversation.getPeer();
        if (keep) {
            messages.add(msg);
        }
        callback.onSuccess(msg);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> batch = Collections.singletonList(msg);
                if (!msg.visibleTo(getInstance().getLoginUser()) || !keep && msg.isSelf()) {
                    return; // only the sender's and the receiver's devices get it (an online message only the receiver's)
                }
                for (TIMMessageListener listener : listeners) {
                    if (listener.onNewMessages(batch)) {
                        break;
                    }
                }
            }
        });
    }
}
