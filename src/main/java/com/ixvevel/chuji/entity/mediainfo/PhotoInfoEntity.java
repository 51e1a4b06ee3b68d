/*
 * Abstract base for photo rows in the media data screen. It holds the photo's ids, URL,
 * applystatus, stars and description. getViewType forwards to getLayoutId, so each subclass picks
 * its own row layout while sharing this data.
 */
package com.ixvevel.chuji.entity.mediainfo;

import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import java.io.Serializable;

/**
 * 媒体资料中的图片; 子类给出条目布局
 */
public abstract class PhotoInfoEntity implements ListItem, Serializable {
    private int photo_id;
    private int image_id;
    private String photourl;
    private int applystatus;
    private int stars;
    private String description;

    /**
     * Uses AlbumEntity.starsText just as CollectPhotoEntity does, so star text is formatted the
     * same in album, collect and media lists.
     */
    public String getStartsText() {
        return AlbumEntity.starsText(stars);
    }

    /**
     * Subclasses return a layout resource id here, and getViewType passes it through unchanged.
     */
    protected abstract int getLayoutId();

    @Override
    public int getViewType() {
        return getLayoutId();
    }

    @Override
    public boolean isFooter() {
        return false;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getPhotourl() {
        return photourl;
    }

    public int getApplystatus() {
        return applystatus;
    }

    public int getStars() {
        return stars;
    }

    public String getDescription() {
        return description;
    }
}
