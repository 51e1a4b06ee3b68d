// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): C2CChatManager: the open one-to-one chat; sends its messages and marks it read.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class C2CChatManager {
    private static final C2CChatManager INSTANCE = new C2CChatManager();
    private TIMConversation conversation;

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    public TIMConversation setCurrentChat(String peer) {
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        SessionManager.getInstance().markRead(peer);
        return conversation;
    }

    public void sendC2CMessage(final MessageInfo message, final IUIKitCallBack callBack) {
        if (conversation == null) {
            callBack.onError("C2CChatManager", 6004, "no chat is open");
            return;
        }
        conversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("C2CChatManager", code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                callBack.onSuccess(message);
            }
        });
    }

    public void destroyC2CChat() {
        conversation = null;
    }
}
