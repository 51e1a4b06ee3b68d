// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): SessionPanel, the conversation list: one row per conversation with its last message and unread
// count, kept up to date as messages arrive; tapping a row calls the SessionClickListener.
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.common.widget.UnReadCountTextView;

import java.util.List;

public class SessionPanel extends ScrollView implements TIMMessageListener {
    private LinearLayout list;
    private SessionClickListener sessionClickListener;

    public SessionPanel(Context context) {
        super(context);
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        removeAllViews();
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        TIMManager.getInstance().addMessageListener(this);
        refresh();
    }

    public void setSessionClick(SessionClickListener listener) {
        this.sessionClickListener = listener;
    }

    public void setAllReadMessage() {
        SessionManager.getInstance().markAllRead();
        refresh();
    }

    public void deleteAllSession() {
        SessionManager.getInstance().deleteAllSessions();
        refresh();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        refresh();
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (list != null) {
            refresh(); // counts change while a chat is open
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    private void refresh() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        Context context = getContext();
        for (final SessionInfo session : SessionManager.getInstance().loadSessions()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(session.getTitle());
            texts.addView(title);
            TextView last = new TextView(context);
            last.setText(session.getLastMessage());
            texts.addView(last);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            UnReadCountTextView unread = new UnReadCountTextView(context);
            unread.setText(String.valueOf(session.getUnRead()));
            unread.setVisibility(session.getUnRead() > 0 ? VISIBLE : GONE);
            row.addView(unread);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sessionClickListener != null) {
                        sessionClickListener.onSessionClick(session);
                    }
                }
            });
            list.addView(row);
        }
    }
}
