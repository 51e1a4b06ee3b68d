/*
 * Plain mutable holder for one gift event: gift image, name and id, a stay value, a send size, and
 * the sender's id and name. Every field has a getter and setter that store and return values as
 * given, with no checks.
 */
package com.ixvevel.chuji.entity;

/**
 * 礼物动画数据
 */
public class SendGiftBean {
    private String giftImg;
    private String giftName;
    private int theGiftId;
    /**
     * The only long field; nothing here fixes its unit or range.
     */
    private long theGiftStay;
    private int theSendGiftSize;
    private int theUserId;
    private String userName;

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getTheGiftId() {
        return theGiftId;
    }

    public void setTheGiftId(int theGiftId) {
        this.theGiftId = theGiftId;
    }

    public long getTheGiftStay() {
        return theGiftStay;
    }

    public void setTheGiftStay(long theGiftStay) {
        this.theGiftStay = theGiftStay;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public void setTheSendGiftSize(int theSendGiftSize) {
        this.theSendGiftSize = theSendGiftSize;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public void setTheUserId(int theUserId) {
        this.theUserId = theUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
