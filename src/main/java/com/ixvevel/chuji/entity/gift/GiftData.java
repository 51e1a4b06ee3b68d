/*
 * Serializable holder for a diamond count and a list of gift entries. Each gift carries its
 * catalogue values plus two fields for selection and send quantity. Neither class declares a
 * serialVersionUID, so the serialization id is computed from each class's structure and changes
 * whenever fields are added, removed or retyped.
 */
package com.ixvevel.chuji.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftData implements Serializable {

    private int diamonds;
    /**
     * Java serialization of this object succeeds only if the list implementation and its elements
     * are serializable. GiftsBean is serializable, and a null list is written as null.
     */
    private List<GiftsBean> gifts;

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftsBean> gifts) {
        this.gifts = gifts;
    }

    /**
     * Static nested class, so each gift holds no reference to an enclosing GiftData and serializes
     * on its own.
     */
    public static class GiftsBean implements Serializable {

        private int id;
        private String name;
        private int charms;
        private int points;
        private int intimacy;
        private int diamonds;
        private int status;
        private int freeflag;
        private int gifttype;
        private String gifticon_text;
        private String gifturl_text;
        /**
         * Both times are int, so they hold only 32-bit values, and a larger incoming number cannot
         * fit.
         */
        private int createtime;
        private int updatetime;
        private String status_text;
        private String freeflag_text;
        /**
         * Defaults to 0, since unlike giftSendSize it has no initialiser.
         */
        private int num;
        /**
         * The accessors are isSelect and setSelect, so JavaBeans derivation names this property
         * select, not isSelect, and any bean-based mapping uses that key. The field is not
         * transient, so Java serialization writes it along with the other fields.
         */
        private boolean isSelect;
        /**
         * Starts at 1 on every instance made through the default constructor, and a setter call
         * overrides it. Java deserialization restores the written value instead of rerunning this
         * initialiser.
         */
        private int giftSendSize = 1;


        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getGiftSendSize() {
            return giftSendSize;
        }

        public void setGiftSendSize(int giftSendSize) {
            this.giftSendSize = giftSendSize;
        }

        public int getGifttype() {
            return gifttype;
        }

        public void setGifttype(int gifttype) {
            this.gifttype = gifttype;
        }

        public String getGifticon_text() {
            return gifticon_text;
        }

        public void setGifticon_text(String gifticon_text) {
            this.gifticon_text = gifticon_text;
        }

        public String getGifturl_text() {
            return gifturl_text;
        }

        public void setGifturl_text(String gifturl_text) {
            this.gifturl_text = gifturl_text;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        public int getCharms() {
            return charms;
        }

        public void setCharms(int charms) {
            this.charms = charms;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(int intimacy) {
            this.intimacy = intimacy;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFreeflag() {
            return freeflag;
        }

        public void setFreeflag(int freeflag) {
            this.freeflag = freeflag;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getFreeflag_text() {
            return freeflag_text;
        }

        public void setFreeflag_text(String freeflag_text) {
            this.freeflag_text = freeflag_text;
        }


    }
}
