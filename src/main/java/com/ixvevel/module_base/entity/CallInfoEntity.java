/*
 * Holds the fields of one call-signalling message as plain properties, with no logic in the
 * getters or setters. Both call messages and gift messages use this one class, so any message
 * fills only some of the fields. Money and state values are kept as strings exactly as received,
 * and converting them is up to the reader.
 */
package com.ixvevel.module_base.entity;

/**
 * Call signalling sent between the two sides as JSON in an IM message: the call state (type), the call and its price, and gifts sent during it.
 */
public class CallInfoEntity {
    /**
     * A String here, while the db entities keep uid as an int, so comparing the two needs a
     * conversion.
     */
    private String uid;
    private int roomId;
    private String callType;
    /**
     * price and income are text, not numbers, so no rounding or parsing happens in this class.
     */
    private String price;
    /**
     * Holds the call state as a string; which values occur is decided by the sender, not by this
     * class.
     */
    private String type;
    private String income;
    private int time;
    /**
     * The gift fields apply only to gift messages; in a new object they are null, as every
     * reference field is.
     */
    private String giftId;
    private String giftType;
    private String giftText;
    private String giftUrl;
    private String giftSvgaUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getGiftText() {
        return giftText;
    }

    public void setGiftText(String giftText) {
        this.giftText = giftText;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftSvgaUrl() {
        return giftSvgaUrl;
    }

    public void setGiftSvgaUrl(String giftSvgaUrl) {
        this.giftSvgaUrl = giftSvgaUrl;
    }
}
