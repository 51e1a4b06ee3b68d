/*
 * A collected photo shown as a list row with its URL and star count.
 */
package com.ixvevel.chuji.entity.collect;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.entity.album.AlbumEntity;

/**
 * 收藏的图片
 */
public class CollectPhotoEntity implements ListItem {
    private String photourl;
    private int stars;

    /**
     * Formats the star count through AlbumEntity.starsText, so collected photos get the same star
     * text as album items.
     */
    public String getStartsText() {
        return AlbumEntity.starsText(stars);
    }

    public String getPhotourl() {
        return photourl;
    }

    @Override
    public int getViewType() {
        return R.layout.item_collect_album;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
