/*
 * One suggested anchor as a list row, with uid, nickname, cover photo and chat status.
 */
package com.ixvevel.chuji.entity.search;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 猜你喜欢的主播
 */
public class GuessLikeUser implements ListItem {
    private int uid;
    private String nickname;
    private String coverphoto;
    private int chatstatus;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCoverphoto() {
        return coverphoto;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    /**
     * Uses item_guess_like as its view type, separate from the HiChatEntity layout even though the
     * fields overlap.
     */
    @Override
    public int getViewType() {
        return R.layout.item_guess_like;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
