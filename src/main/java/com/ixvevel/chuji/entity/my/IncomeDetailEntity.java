/*
 * One income record as a list row. It holds income_time and detail text, the money amount, and the
 * related user's nickname, avatar, gender, usertype and vipflag, all read-only.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 收益明细
 */
public class IncomeDetailEntity implements ListItem {
    private String income_time;
    private String detail;
    /**
     * money is a String, so it is shown as given, with no rounding or currency formatting here.
     */
    private String money;
    private String nickname;
    private String avatar;
    private int gender;
    private int usertype;
    private int vipflag;

    public String getIncome_time() {
        return income_time;
    }

    public String getDetail() {
        return detail;
    }

    public String getMoney() {
        return money;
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

    public int getUsertype() {
        return usertype;
    }

    public int getVipflag() {
        return vipflag;
    }

    @Override
    public int getViewType() {
        // Every income row uses item_income as its view type and is never a footer.
        return R.layout.item_income;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
