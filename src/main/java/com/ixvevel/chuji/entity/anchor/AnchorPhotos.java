/*
 * One daily photo of an anchor as a list row, holding its image id, URL, description, star flag
 * and star count. Every item uses the item_anchor_home_photo layout and is never a footer.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 主播每日照片
 */
public class AnchorPhotos implements ListItem {
    private String photourl;
    private int image_id;
    private int is_star;
    private int stars;
    private String description;

    public String getPhotourl() {
        return photourl;
    }

    public int getImage_id() {
        return image_id;
    }

    public int getIs_star() {
        return is_star;
    }

    /**
     * Only is_star and stars have setters, so these two can be changed in place on an existing
     * item while the rest stay as loaded.
     */
    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getViewType() {
        return R.layout.item_anchor_home_photo;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
