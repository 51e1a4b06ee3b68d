/*
 * Describes one row of a call record list and plugs into the adapter2 ListItem contract, reporting
 * a fixed layout as its view type and never acting as a footer. Most members just store and return
 * values; getChatTime is the one place that derives text, adding a call-kind label from chattype
 * to the stored time.
 */
package com.ixvevel.chuji.entity.callrecord;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

public class CallRecordEntity implements ListItem {

    private String fromnickname;

    private String fromavatar;

    /**
     * 当前接通时间
     */
    private String chatTime;

    /**
     * 语音视频标识  1是视频  2 是语音
     */
    private int chattype;
    /**
     *  评价时间文本
     */
    private String evaluatetime_text;
    private String chatstart_text;
    /**
     * item 索引
     */
    private int position;

    private String tonickname;
    private String toavatar;
    //VIP标志
    private int vipflag;
    private int gender;

    private int usertype;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChattype() {
        return chattype;
    }

    public void setChattype(int chattype) {
        this.chattype = chattype;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getToavatar() {
        return toavatar;
    }

    public void setToavatar(String toavatar) {
        this.toavatar = toavatar;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    /**
     * Builds the label on every call instead of storing it: chattype 1 gives "视频聊天 " plus the
     * time, 2 gives "语音聊天 " plus the time, and any other value returns the time alone. For
     * chattype 2 and "03:15" the result is "语音聊天 03:15"; with a null time and chattype 1 it is
     * "视频聊天 null".
     */
    public String getChatTime() {
        if (chattype == 1)
            return "视频聊天 " + chatTime;
        else if (chattype == 2)
            return "语音聊天 " + chatTime;
        else
            return chatTime;
    }

    /**
     * Stores raw text only; passing getChatTime's labelled result back in would make the label
     * appear twice.
     */
    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public String getChatstart_text() {
        return chatstart_text;
    }

    public void setChatstart_text(String chatstart_text) {
        this.chatstart_text = chatstart_text;
    }

    public String getEvaluatetime_text() {
        return evaluatetime_text;
    }

    public void setEvaluatetime_text(String evaluatetime_text) {
        this.evaluatetime_text = evaluatetime_text;
    }

    public String getFromnickname() {
        return fromnickname;
    }

    public void setFromnickname(String fromnickname) {
        this.fromnickname = fromnickname;
    }

    public String getFromavatar() {
        return fromavatar;
    }

    public void setFromavatar(String fromavatar) {
        this.fromavatar = fromavatar;
    }

    @Override
    public int getViewType() {
        // The layout resource id doubles as the view type, so every CallRecordEntity shares one
        // type.
        return R.layout.item_call_record;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
