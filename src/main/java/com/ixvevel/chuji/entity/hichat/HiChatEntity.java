/*
 * One anchor card in the anchor list: uid, nickname, cover photo, introduction, chat status and
 * video price. All of them are read-only, and each card uses the item_hi_anchor_list layout.
 */
package com.ixvevel.chuji.entity.hichat;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 主播列表项
 */
public class HiChatEntity implements ListItem {
    /**
     * uid is an int here, while AnchorInfoData keeps uid as a String, so the two types differ
     * whenever ids are compared or passed between these classes.
     */
    private int uid;
    private String nickname;
    private String coverphoto;
    private String introduction;
    private int chatstatus;
    private int videoprice;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCoverphoto() {
        return coverphoto;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public int getVideoprice() {
        return videoprice;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hi_anchor_list;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
