// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): converts between IM messages and MessageInfo.
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setExtra(text);
        return info;
    }

    /** Null when the message is null or has no elements. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        if (timMessage == null || timMessage.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = timMessage.getElement(0);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        if (elem instanceof TIMTextElem) {
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            String desc = ((TIMCustomElem) elem).getDesc();
            info.setExtra(desc == null || desc.isEmpty() ? "[自定义消息]" : desc);
        } else {
            info.setExtra("[消息]");
        }
        return info;
    }
}
