/*
 * Holds one evaluation entry: a nickname and two avatar strings, a chat time, a diamond count,
 * income text, a user type and a list of tag entries. Every member is a plain getter or setter.
 */
package com.ixvevel.chuji.entity.evaluate;

import java.util.List;

public class UserEvaluateEntity {

    private String nickname;
    private String avatar;
    /**
     * Separate from avatar, with no fallback between the two here.
     */
    private String realavatar;
    private String chatTime;
    //消费钻石
    private int consumeDiamond;
    //收益文本
    private String income;

    private int usertype;
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * entity.
     */
    private List<EvaluateTagEntity> evaluatetag;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getRealavatar() {
        return realavatar;
    }

    public void setRealavatar(String realavatar) {
        this.realavatar = realavatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getConsumeDiamond() {
        return consumeDiamond;
    }

    public void setConsumeDiamond(int consumeDiamond) {
        this.consumeDiamond = consumeDiamond;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public List<EvaluateTagEntity> getEvaluatetag() {
        return evaluatetag;
    }

    public void setEvaluatetag(List<EvaluateTagEntity> evaluatetag) {
        this.evaluatetag = evaluatetag;
    }
}
