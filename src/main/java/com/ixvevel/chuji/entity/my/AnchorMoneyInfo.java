/*
 * Holds three amount values as strings, so no arithmetic or formatting happens here. Callers parse
 * them if they need numbers, and unset values stay null.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 主播 金额信息
 */

public class AnchorMoneyInfo {

    private String totalmoney;
    private String freemoney;
    private String unliquidatmoney;

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getFreemoney() {
        return freemoney;
    }

    public void setFreemoney(String freemoney) {
        this.freemoney = freemoney;
    }

    public String getUnliquidatmoney() {
        return unliquidatmoney;
    }

    public void setUnliquidatmoney(String unliquidatmoney) {
        this.unliquidatmoney = unliquidatmoney;
    }
}
