/*
 * A singleton that tracks an IM login flag and a vendor push token, and listens for incoming IM
 * messages. Text messages that parse as call invitations start TRTCMainActivity in a new task,
 * with a bundle built from the invitation and the stored user. setLoggedIn registers the listener,
 * and the token reaches IM offline push only through syncPushToken, once the flag is true and a
 * token is set.
 */
package com.ixvevel.chuji.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvevel.chuji.ui.call.TRTCMainActivity;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.Utils;

import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMOfflinePushToken;

import java.util.List;

/**
 * IM 会话状态：登录状态与厂商推送 token；收到的通话邀请打开被叫方的通话界面
 */
public class ImSessionManager implements TIMMessageListener {

    private static final String TAG = "ImSessionManager";
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final ImSessionManager instance = new ImSessionManager();

    private boolean loggedIn;
    private String pushToken;

    public static ImSessionManager getInstance() {
        return instance;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        // Removing before adding keeps repeated calls from registering twice; this runs even when
        // loggedIn becomes false.
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * A call invitation (CallInfoEntity "send_video_chat"/"send_audio_chat" with no type) from a caller opens
     * TRTCMainActivity as the callee (call_type 2); the caller's nickname and avatar are loaded there.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage message : msgs) {
            // Only element 0 is examined; the user's own messages are skipped.
            if (message.isSelf() || !(message.getElement(0) instanceof TIMTextElem)) {
                continue;
            }
            CallInfoEntity callInfo;
            try {
                // Text that is not JSON for CallInfoEntity throws, and the message is skipped.
                callInfo = JSON.parseObject(((TIMTextElem) message.getElement(0)).getText(), CallInfoEntity.class);
            } catch (Exception e) {
                continue;
            }
            // Only invitations pass: type must be empty and callType must start with send_, so a
            // gift notice from GiftSender, whose type is gift, is skipped.
            if (callInfo == null || !TextUtils.isEmpty(callInfo.getType()) || callInfo.getCallType() == null || !callInfo.getCallType().startsWith("send_")) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("roomId", callInfo.getRoomId());
            bundle.putInt("userId", UserInfoUtils.getInstance().getUid());
            bundle.putInt("sdkAppId", 0);
            bundle.putString("userSig", UserInfoUtils.getInstance().getUserSig());
            bundle.putInt("call_type", 2);
            // 1 for send_video_chat; any other send_ value, such as send_audio_chat, maps to 2.
            bundle.putInt("call_video_and_audio", "send_video_chat".equals(callInfo.getCallType()) ? 1 : 2);
            bundle.putString("other_userId", callInfo.getUid());
            bundle.putString("call_price", callInfo.getPrice());
            // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            Utils.getContext().startActivity(new Intent(Utils.getContext(), TRTCMainActivity.class)
                    .putExtra("call_param", bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // False leaves the messages to other listeners as well.
        return false;
    }

    /**
     * Called after an IM login: a push token that arrived before the login is handed to IM now.
     */
    public void refresh() {
        syncPushToken();
    }

    public void setPushToken(String pushToken) {
        // Only stores the token; syncPushToken or refresh must run afterwards to register it.
        this.pushToken = pushToken;
    }

    /**
     * Registers the vendor push token with IM offline push; it waits for the login and for a token.
     */
    public void syncPushToken() {
        // Returns quietly until both conditions hold, so each later call, after login or a new
        // token, retries.
        if (!loggedIn || TextUtils.isEmpty(pushToken)) {
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(0, pushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "setOfflinePushToken failed code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "setOfflinePushToken success");
            }
        });
    }
}
