/*
 * One fan as a list row with uid, nickname, avatar, intimacy, mutual, usertype and vipflag. All
 * are read-only ints and strings.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 粉丝
 */
public class FansListEntity implements ListItem {
    private int uid;
    private String nickname;
    private String avatar;
    private int intimacy;
    private int mutual;
    private int usertype;
    private int vipflag;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public int getMutual() {
        return mutual;
    }

    public int getUsertype() {
        return usertype;
    }

    public int getVipflag() {
        return vipflag;
    }

    /**
     * FocusListEntity reuses every field and overrides only this method, so the same data draws
     * with item_focus instead of item_fans.
     */
    @Override
    public int getViewType() {
        return R.layout.item_fans;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
