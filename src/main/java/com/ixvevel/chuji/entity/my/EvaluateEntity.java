/*
 * List row for one evaluation covering both sides of the chat: sender and receiver nicknames and
 * avatars, a chat id and length, a star count, several integer flags and two preformatted text
 * fields. It has the fields of EvaluateAnchorEntity plus tonickname, toavatar, from and chat_id,
 * but it does not extend that class, so a change to one class is not seen by the other. It answers
 * the ListItem queries with the item_evaluate layout and is never a footer.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 评价信息
 */

public class EvaluateEntity implements ListItem {

    private String tonickname;
    /**
     * Primitive int that defaults to 0. Its accessors are getFrom and setFrom, so the bean
     * property is named from.
     */
    private int from;
    private String fromnickname;
    private String fromavatar;
    private String toavatar;
    private int chatTime;
    /**
     * The underscore is kept in getChat_id and setChat_id, so the bean property is chat_id, while
     * the neighbouring chatTime stays camel case.
     */
    private int chat_id;
    private int gender;
    private int vipflag;
    private int chatstar;
    private int evaluateflag;
    private int usertype;
    private int chattype;
    private int anonymous;
    private String chatstart_text;
    private String evaluatetime_text;

    public int getChat_id() {
        return chat_id;
    }

    public void setChat_id(int chat_id) {
        this.chat_id = chat_id;
    }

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

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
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

    public String getToavatar() {
        return toavatar;
    }

    public void setToavatar(String toavatar) {
        this.toavatar = toavatar;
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

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    /**
     * Returns the item_evaluate layout id as the view type, so a list mixing this class with
     * others relies on that id being distinct from theirs.
     */
    @Override
    public int getViewType() {
        return R.layout.item_evaluate;
    }


    /**
     * Always false, so no row of this class acts as a footer.
     */
    @Override
    public boolean isFooter() {
        return false;
    }
}
