/*
 * Pairs a leftTimes count with a single AnchorBean rather than a list, in contrast to
 * FateListData. AnchorBean carries two ids, a nickname and two avatars, a chat status, int prices,
 * three text fields and a list of GoodsBean tag pairs, and every member is a plain getter or
 * setter. Data nests two levels: RandomChooseData holds AnchorBean, which holds GoodsBean items.
 */
package com.ixvevel.chuji.entity.funplay;

import java.util.List;

public class RandomChooseData {

    /**
     * Stored as given with no bounds check, including zero or negative values.
     */
    private int leftTimes;

    /**
     * Null until set, so callers reading the anchor must allow for a null result.
     */
    private AnchorBean anchor;

    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorBean anchor) {
        this.anchor = anchor;
    }

    /**
     * Same fields as FateListData.AnchorListBean in a different order, but a separate type; field
     * order has no effect on the getters, and converting between the two means copying field by
     * field.
     */
    public static class AnchorBean {
        /**
         * uid and user_id are both kept; nothing here ties them together.
         */
        private int uid;
        private String realavatar;
        private int user_id;
        private String nickname;
        private String avatar;
        private int chatstatus;
        private int voiceprice;
        private int videoprice;
        private String anchortype_text;
        private String onlinetime_text;
        private String applystatus_text;
        /**
         * The getter returns the stored list itself, so edits through it change this AnchorBean.
         */
        private List<GoodsBean> goods;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getRealavatar() {
            return realavatar;
        }

        public void setRealavatar(String realavatar) {
            this.realavatar = realavatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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
         * Tag name and id pair nested two levels deep, referenced from outside as
         * RandomChooseData.AnchorBean.GoodsBean.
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
}
