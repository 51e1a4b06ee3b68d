// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: receives new messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to stop later listeners from seeing the messages. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
