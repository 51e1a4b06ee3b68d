// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: a message: its elements plus the sender, receiver and read state that the service fills in on send.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    String receiver;
    boolean read;
    final Set<String> removedFor = new HashSet<>();

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    /** True when the logged-in user sent this message. */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    /** The logged-in user's conversation this message belongs to. */
    public TIMConversation getConversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, isSelf() ? receiver : sender);
    }

    boolean visibleTo(String user) {
        return user != null && !removedFor.contains(user) && (user.equals(sender) || user.equals(receiver));
    }
}
