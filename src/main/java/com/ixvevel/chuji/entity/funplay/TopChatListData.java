/*
 * Holds one entry as a flat set of fields: two ids, a nickname and two avatars, a chat status, int
 * voice and video prices, three text fields and a list of GoodsBean tag pairs. Its fields match
 * OnlineChatData exactly, but the two classes share no parent type, so code written for one does
 * not accept the other.
 */
package com.ixvevel.chuji.entity.funplay;

import java.util.List;

public class TopChatListData {

    /**
     * Both user_id and uid are stored, with no link between them in this class.
     */
    private int user_id;
    private int uid;
    private String nickname;
    private String avatar;
    private String realavatar;
    private int chatstatus;
    /**
     * Whole-number prices, accepted as given with no range check.
     */
    private int voiceprice;
    private int videoprice;
    private String anchortype_text;
    private String onlinetime_text;
    private String applystatus_text;
    /**
     * Null until set; the getter returns this exact list, so changes made through it show here.
     */
    private List<GoodsBean> goods;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealavatar() {
        return realavatar;
    }

    public void setRealavatar(String realavatar) {
        this.realavatar = realavatar;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }

    public int getVoiceprice() {
        return voiceprice;
    }

    public void setVoiceprice(int voiceprice) {
        this.voiceprice = voiceprice;
    }

    public int getVideoprice() {
        return videoprice;
    }

    public void setVideoprice(int videoprice) {
        this.videoprice = videoprice;
    }

    public String getAnchortype_text() {
        return anchortype_text;
    }

    public void setAnchortype_text(String anchortype_text) {
        this.anchortype_text = anchortype_text;
    }

    public String getOnlinetime_text() {
        return onlinetime_text;
    }

    public void setOnlinetime_text(String onlinetime_text) {
        this.onlinetime_text = onlinetime_text;
    }

    public String getApplystatus_text() {
        return applystatus_text;
    }

    public void setApplystatus_text(String applystatus_text) {
        this.applystatus_text = applystatus_text;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Static nested tag holder with only a name and an id, referenced from outside as
     * TopChatListData.GoodsBean.
     */
    public static class GoodsBean {

        private String tagname;
        private int tag_id;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }
}
