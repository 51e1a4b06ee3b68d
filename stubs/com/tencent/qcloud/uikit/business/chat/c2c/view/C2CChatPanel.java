// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): C2CChatPanel, the one-to-one chat view: the conversation's kept messages (live), a text input with a
// send button, and voice/video call buttons that post CallBackEvent; tapping a message posts ClickHeaderEvent.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.widget.CallBackEvent;
import com.tencent.qcloud.uikit.business.chat.view.widget.ClickHeaderEvent;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class C2CChatPanel extends LinearLayout implements TIMMessageListener {
    private LinearLayout messageList;
    private ScrollView scrollView;
    private LinearLayout inputBar;
    private EditText input;
    private SendMessageListener sendMessageListener;
    private String peer;

    public C2CChatPanel(Context context) {
        super(context);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub builds its views in code from plain widgets: a scrolling column of text rows, a
     * text field, a send button and two call buttons. TUIKit's panel inflates its own chat list
     * and input layouts.
     */
    public void initDefault() {
        removeAllViews();
        setOrientation(VERTICAL);
        Context context = getContext();
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        scrollView.addView(messageList);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                input.setText("");
                MessageInfo info = MessageInfoUtil.buildTextMessage(text);
                if (sendMessageListener != null) {
                    sendMessageListener.sendMessage(info);
                } else {
                    sendC2cMessage(info);
                }
            }
        });
        inputBar.addView(send);
        inputBar.addView(callButton("语音", "send_audio_chat"));
        inputBar.addView(callButton("视频", "send_video_chat"));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private Button callButton(String label, final String callType) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CallBackEvent(callType));
            }
        });
        return button;
    }

    /** Opens the chat with peer: shows its history and follows new messages. */
    public void setBaseChatId(String peer, String faceUrl) {
        this.peer = peer;
        C2CChatManager.getInstance().setCurrentChat(peer);
        showHistory();
        TIMManager.getInstance().addMessageListener(this);
    }

    /** Shows the conversation as the IM service keeps it (an online message, such as call signalling, is not kept). */
    private void showHistory() {
        clearData();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLocalMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> newestFirst) {
                Collections.reverse(newestFirst);
                for (TIMMessage message : newestFirst) {
                    addMessage(message);
                }
            }
        });
    }

    public void setSendMessageListener(SendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    /** Sends the message in the open chat; it shows up when the IM service delivers it. */
    public void sendC2cMessage(MessageInfo messageInfo) {
        C2CChatManager.getInstance().sendC2CMessage(messageInfo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(getContext(), "发送失败: " + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** With the hint on, the chat is read-only: the input and call buttons are hidden. */
    public void setHint(boolean hint) {
        if (inputBar != null) {
            inputBar.setVisibility(hint ? GONE : VISIBLE);
        }
    }

    public void clearData() {
        if (messageList != null) {
            messageList.removeAllViews();
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        boolean mine = false;
        for (TIMMessage message : msgs) {
            if (peer != null && peer.equals(message.getConversation().getPeer())) {
                mine = true;
            }
        }
        if (mine) {
            showHistory();
            SessionManager.getInstance().markRead(peer);
        }
        return false;
    }

    private void addMessage(TIMMessage message) {
        final MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(message, false);
        if (info == null || messageList == null) {
            return;
        }
        TextView row = new TextView(getContext());
        row.setText(info.getExtra());
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClickHeaderEvent(info.isSelf()));
            }
        });
        messageList.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    public interface SendMessageListener {
        void sendMessage(MessageInfo messageInfo);
    }
}
