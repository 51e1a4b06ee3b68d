/*
 * One photo in an anchor's home-page grid, with its URL and star count. getViewType gives
 * item_anchor_home_list_photo as the ListItem view type, and isFooter is always false.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 主播主页相册列表项
 */
public class AnchorListPhotos implements ListItem {
    private String photourl;
    private int stars;

    public String getPhotourl() {
        return photourl;
    }

    public int getStars() {
        return stars;
    }

    @Override
    public int getViewType() {
        return R.layout.item_anchor_home_list_photo;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
