/*
 * List row for one evaluation: the sender's nickname and avatar, the chat length, a star count,
 * several integer flags and two preformatted text fields. The class only stores what is set. It
 * answers the ListItem queries with a fixed layout and a false footer flag, so it does no
 * formatting of its own.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 主播评价
 */

public class EvaluateAnchorEntity implements ListItem {

    private String fromnickname;
    private String fromavatar;
    /**
     * Unlike its neighbours, chatTime uses camel case, so its bean property name is chatTime while
     * the others keep underscores or all-lowercase names.
     */
    private int chatTime;
    private int gender;
    private int vipflag;
    /**
     * This and the following int fields default to 0 when never set, so a 0 cannot be told apart
     * from an absent value.
     */
    private int chatstar;
    private int evaluateflag;
    private int usertype;
    private int chattype;
    private int anonymous;
    private String chatstart_text;
    private String evaluatetime_text;

    public int getChatTime() {
        return chatTime;
    }

    public void setChatTime(int chatTime) {
        this.chatTime = chatTime;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getVipflag() {
        return vipflag;
    }

    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public int getChatstar() {
        return chatstar;
    }

    public void setChatstar(int chatstar) {
        this.chatstar = chatstar;
    }

    public int getEvaluateflag() {
        return evaluateflag;
    }

    public void setEvaluateflag(int evaluateflag) {
        this.evaluateflag = evaluateflag;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getChattype() {
        return chattype;
    }

    public void setChattype(int chattype) {
        this.chattype = chattype;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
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

    /**
     * The layout id doubles as the view type. This class and EvaluateEntity therefore get separate
     * view types, because they return different layouts.
     */
    @Override
    public int getViewType() {
        return R.layout.item_evaluate_anchor;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
