/*
 * Turns a CallInfoEntity into JSON with fastjson and sends it as one text element through the C2C
 * conversation with toUserId, using the IM SDK's online-message send. The optional callback
 * reports the SDK result, and failures are also logged under the CALL_CHAT tag.
 */
package com.ixvevel.chuji.manager;

import com.alibaba.fastjson.JSON;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * 通话信令：CallInfoEntity 以 JSON 文本的在线消息发给对方（TRTCMainActivity 按文本解析），不存入会话
 */
public class CallMessageSender {

    public interface SendCallback {
        void onSuccess();

        void onFailed(String msg);
    }

    public static void sendCallInfo(String toUserId, CallInfoEntity callInfo) {
        // Without a callback, a failure shows only in the log.
        sendCallInfo(toUserId, callInfo, null);
    }

    public static void sendCallInfo(String toUserId, CallInfoEntity callInfo, final SendCallback callback) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUserId);
        TIMTextElem elem = new TIMTextElem();
        // ImSessionManager's onNewMessages parses this same text back into CallInfoEntity, so both
        // sides must share its fields.
        elem.setText(JSON.toJSONString(callInfo));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("CALL_CHAT", "send call info failed code: " + code + " desc: " + desc);
                if (callback != null) {
                    // Only the SDK's description is passed on; the error code stays in the log.
                    callback.onFailed(desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
