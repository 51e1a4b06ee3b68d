/*
 * One blocked user as a list row, with uid, nickname, avatar and a createtime kept as a plain
 * string.
 */
package com.ixvevel.chuji.entity.blacklist;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 黑名单用户
 */
public class BlackListEntity implements ListItem {
    private String uid;
    private String nickname;
    private String avatar;
    private String createtime;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Every item of this class uses item_black_list as its view type, and isFooter always returns
     * false.
     */
    @Override
    public int getViewType() {
        return R.layout.item_black_list;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
