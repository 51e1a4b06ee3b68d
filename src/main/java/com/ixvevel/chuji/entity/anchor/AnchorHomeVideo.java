/*
 * Holds one video entry keyed by video_id, with status, stars, type, image and address strings,
 * price, duration, descriptions and an is_star flag. It is Serializable so an instance can be
 * passed whole through Java serialization, and as a ListItem it uses its own fixed layout id and
 * is never a footer. All accessors are plain, with no checks.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the field list alters the computed id and
 * breaks reading back previously serialized instances.
 */
public class AnchorHomeVideo implements ListItem, Serializable {

    private int video_id;
    private int applystatus;
    private int stars;
    private int videotype;
    private String videoimage;
    private String videourl;
    private int videoprice;
    private int videotime;
    /**
     * The field is named descriptions, plural, unlike the description field of the other video
     * classes, so data mapped by field name must use this spelling.
     */
    private String descriptions;
    /**
     * An int kept apart from stars; this class does not tie the two values together, and it
     * defaults to 0.
     */
    private int is_star;

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getVideotype() {
        return videotype;
    }

    public void setVideotype(int videotype) {
        this.videotype = videotype;
    }

    public String getVideoimage() {
        return videoimage;
    }

    public void setVideoimage(String videoimage) {
        this.videoimage = videoimage;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getVideoprice() {
        return videoprice;
    }

    public void setVideoprice(int videoprice) {
        this.videoprice = videoprice;
    }

    public int getVideotime() {
        return videotime;
    }

    public void setVideotime(int videotime) {
        this.videotime = videotime;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getApplystatus() {
        return applystatus;
    }

    public void setApplystatus(int applystatus) {
        this.applystatus = applystatus;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    /**
     * A separate layout id from the list video class, so the two video types render as different
     * rows even with similar data.
     */
    @Override
    public int getViewType() {
        return R.layout.item_anchor_home_video;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
