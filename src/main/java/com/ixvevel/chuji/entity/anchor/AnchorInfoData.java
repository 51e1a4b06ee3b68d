/*
 * Full profile of one anchor for a detail screen: identity, body data, chat hours and prices,
 * cover photos and skill tags. Most fields have only getters. uid and birth can be rewritten, and
 * chatType and left are filled in by the app before the object is passed on. The class and both
 * nested classes implement Serializable, so the whole object graph, lists included, can be written
 * out as one value.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;
import java.util.List;
import java.io.Serializable;

/**
 * 主播详情
 */
public class AnchorInfoData implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private int gender;
    private String birth;
    private int height;
    private int weight;
    /**
     * chatstart and chatend stay raw strings; nothing here parses them or checks that one comes
     * before the other.
     */
    private String chatstart;
    private String chatend;
    private int chatstatus;
    private String charmslevel_text;
    private String connect_rate;
    private int fansnum;
    private String introduction;
    private int is_follow;
    private int videoprice;
    private int voiceprice;
    private String welcomevoice;
    private String covervideo;
    /**
     * Neither cover nor goods is initialised here, so each stays null unless filled; check before
     * iterating.
     */
    private List<CoverBean> cover;
    private List<GoodsBean> goods;
    /**
     * 通话方式, 由应用选择后填入
     */
    private int chatType;
    /**
     * 呼叫方的钻石余额, 由应用填入
     */
    private int left;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getChatstart() {
        return chatstart;
    }

    public String getChatend() {
        return chatend;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public String getCharmslevel_text() {
        return charmslevel_text;
    }

    public String getConnect_rate() {
        return connect_rate;
    }

    public int getFansnum() {
        return fansnum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getVideoprice() {
        return videoprice;
    }

    public int getVoiceprice() {
        return voiceprice;
    }

    public String getWelcomevoice() {
        return welcomevoice;
    }

    public String getCovervideo() {
        return covervideo;
    }

    public List<CoverBean> getCover() {
        return cover;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * 封面图片
     */
    public static class CoverBean implements Serializable {
        /**
         * CoverBean must stay Serializable because it sits inside the cover list. Java
         * serialization of an AnchorInfoData holding a non-serializable element would throw
         * NotSerializableException.
         */
        private String photourl;
        private int image_id;
        private int stars;
        private int is_star;
        private String description;

        public String getPhotourl() {
            return photourl;
        }

        public int getImage_id() {
            return image_id;
        }

        public int getStars() {
            return stars;
        }

        public int getIs_star() {
            return is_star;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 擅长标签
     */
    public static class GoodsBean implements ListItem, Serializable {
        /**
         * GoodsBean implements ListItem as well as Serializable, so these tags can go directly
         * into a list that uses the item_area row layout. It needs Serializable for the same
         * reason as CoverBean.
         */
        private String tagname;

        public String getTagname() {
            return tagname;
        }

        @Override
        public int getViewType() {
            return R.layout.item_area;
        }

        @Override
        public boolean isFooter() {
            return false;
        }
    }
}
