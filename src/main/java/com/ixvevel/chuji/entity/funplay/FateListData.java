/*
 * Wraps a leftTimes count with a list of AnchorListBean entries, each carrying two ids, a nickname
 * and two avatars, a chat status, two int prices, three text fields and a list of GoodsBean tag
 * pairs. Data nests one level at a time, from FateListData to AnchorListBean to GoodsBean, all
 * through plain getters and setters. The nested classes are static, so they can be built without
 * an outer instance.
 */
package com.ixvevel.chuji.entity.funplay;

import java.util.List;

public class FateListData {

    /**
     * A plain int with no bounds check; zero or negative values are stored as given.
     */
    private int leftTimes;
    private List<AnchorListBean> anchorList;

    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    public List<AnchorListBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorListBean> anchorList) {
        this.anchorList = anchorList;
    }

    /**
     * Has the same fields as OnlineChatData, TopChatListData and RandomChooseData.AnchorBean, yet
     * no shared parent type links them, so one cannot be passed where another is expected without
     * copying field by field.
     */
    public static class AnchorListBean {

        /**
         * Both user_id and uid are kept; nothing in this class ties one to the other.
         */
        private int user_id;
        private int uid;
        private String nickname;
        private String avatar;
        private String realavatar;
        private int chatstatus;
        /**
         * Prices are int here, while UserDetailInfoEntity keeps them as String.
         */
        private int voiceprice;
        private int videoprice;
        private String anchortype_text;
        private String onlinetime_text;
        private String applystatus_text;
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
         * Only a tag name and id pair; this GoodsBean is a distinct type from the same-named
         * classes nested elsewhere in the funplay package.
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
