/*
 * List row for one feedback entry: text, title, reply and a preformatted creation time, with the
 * item_my_feedback layout as its view type and no footer role.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 我的反馈
 */
public class MyfeedbackEntity implements ListItem{

    private String feedbackcontext;
    private String title;
    /**
     * Typed Object, so it holds whatever value was set, and callers must check for null and its
     * runtime type before treating it as text.
     */
    private Object replycontext;
    private String createtime_text;

    public String getFeedbackcontext() {
        return feedbackcontext;
    }

    public void setFeedbackcontext(String feedbackcontext) {
        this.feedbackcontext = feedbackcontext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getReplycontext() {
        return replycontext;
    }

    public void setReplycontext(Object replycontext) {
        this.replycontext = replycontext;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    @Override
    public int getViewType() {
        return R.layout.item_my_feedback;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
