/*
 * Result at the end of a call. The total income is kept as a string and the chat time as an int,
 * and both are read-only.
 */
package com.ixvevel.chuji.entity.call;

/**
 * 通话结束结算
 */
public class CallOverEntity {
    private String sumIncome;
    private int chatTime;

    public String getSumIncome() {
        return sumIncome;
    }

    public int getChatTime() {
        return chatTime;
    }
}
