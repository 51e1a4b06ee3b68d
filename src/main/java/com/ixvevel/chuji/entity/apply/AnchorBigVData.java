/*
 * Profile data for an anchor application: type, personal data, chat hours, prices, skill tags and
 * payout bank details. Only the fields a form can change have setters: anchortype, birth, height,
 * weight, timestart, timeend and banks_id. The rest are read-only here. Unlike AnchorInfoData,
 * this class is not Serializable.
 */
package com.ixvevel.chuji.entity.apply;

import java.util.List;

/**
 * 主播(大V)资料
 */
public class AnchorBigVData {
    private int anchortype;
    private String nickname;
    private String birth;
    private int height;
    private int weight;
    /**
     * The chat window is two plain strings; nothing here checks their format or that timestart
     * comes before timeend.
     */
    private String timestart;
    private String timeend;
    private int voiceprice;
    private int videoprice;
    private String welcomevoice;
    private String emergentmobile;
    private List<GoodsBean> goods;
    /**
     * Only the bank id is settable. bankname, realname, subbank and bankcardnumber come in with
     * the data and are read-only in this class.
     */
    private int banks_id;
    private String bankname;
    private String realname;
    private String subbank;
    private String bankcardnumber;

    public int getAnchortype() {
        return anchortype;
    }

    public void setAnchortype(int anchortype) {
        this.anchortype = anchortype;
    }

    public String getNickname() {
        return nickname;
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

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public String getTimeend() {
        return timeend;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend;
    }

    public int getVoiceprice() {
        return voiceprice;
    }

    public int getVideoprice() {
        return videoprice;
    }

    public String getWelcomevoice() {
        return welcomevoice;
    }

    public String getEmergentmobile() {
        return emergentmobile;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getBanks_id() {
        return banks_id;
    }

    public void setBanks_id(int banks_id) {
        this.banks_id = banks_id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getRealname() {
        return realname;
    }

    public String getSubbank() {
        return subbank;
    }

    public String getBankcardnumber() {
        return bankcardnumber;
    }

    /**
     * 擅长标签
     */
    public static class GoodsBean {
        /**
         * Unlike AnchorInfoData.GoodsBean, this tag carries its tag_id and is neither a ListItem
         * nor Serializable.
         */
        private int tag_id;
        private String tagname;

        public int getTag_id() {
            return tag_id;
        }

        public String getTagname() {
            return tagname;
        }
    }
}
