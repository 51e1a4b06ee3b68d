/*
 * Withdrawal info holding a company string, the is_complate flag and a usertype. All are read-only
 * and unchecked.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 提现信息
 */
public class CashInfo {
    private String company;
    private int is_complate;
    private int usertype;

    public String getCompany() {
        return company;
    }

    public int getIs_complate() {
        return is_complate;
    }

    public int getUsertype() {
        return usertype;
    }
}
