/*
 * Charges for a gift through the sendGift API, posting the target uid, gift id and count as
 * strings, and notifies the other side only when the response code is 1. With a chat panel the
 * notice is a text chat message; without one it is a CallInfoEntity of type gift sent through
 * CallMessageSender. Network errors go to ErrorHandler and do not reach the callback.
 */
package com.ixvevel.chuji.manager;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 送礼物：扣费接口成功后把礼物告诉对方（聊天页走聊天面板，其它页面走通话信令）
 */
public class GiftSender {

    public interface SendCallback {
        void onSuccess();

        void onFailure(String errorMsg);
    }

    /**
     * callback must be non-null because both outcomes call it; chatPanel may be null. The
     * Disposable from subscribe4 is returned for the caller to dispose.
     */
    public static Disposable send(final String targetUid, final GiftData.GiftsBean gift, final int count,
                                  final SendCallback callback, final C2CChatPanel chatPanel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("touid", targetUid);
        params.put("gift_id", String.valueOf(gift.getId()));
        params.put("num", String.valueOf(count));
        return ApiClient.subscribe4(ApiClient.userApi().sendGift(params), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                // Any code other than 1 counts as failure; a null response reports an empty
                // message.
                if (response == null || response.getCode() != 1) {
                    callback.onFailure(response == null ? "" : response.getMsg());
                    return;
                }
                // The senders' listeners read the count from the gift itself.
                gift.setNum(count);
                // E.g. a gift named Rose sent with count 3 gives Rosex3.
                String giftText = gift.getName() + "x" + count;
                if (chatPanel != null) {
                    chatPanel.sendC2cMessage(MessageInfoUtil.buildTextMessage("[礼物]" + giftText));
                } else {
                    CallInfoEntity info = new CallInfoEntity();
                    info.setType("gift");
                    info.setGiftId(String.valueOf(gift.getId()));
                    info.setGiftType(String.valueOf(gift.getGifttype()));
                    info.setGiftText(giftText);
                    info.setGiftUrl(gift.getGifticon_text());
                    info.setGiftSvgaUrl(gift.getGifturl_text());
                    // Sent without a callback, so a failed notice is only logged and onSuccess
                    // below still runs.
                    CallMessageSender.sendCallInfo(targetUid, info);
                }
                callback.onSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorHandler.showError(throwable);
            }
        });
    }
}
