// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: message extras; remove() deletes the message from the user's local history.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    public boolean remove() {
        return TIMManager.getInstance().removeMessage(message);
    }
}
