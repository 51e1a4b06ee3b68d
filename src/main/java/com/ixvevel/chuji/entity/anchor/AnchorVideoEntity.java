/*
 * Holds one video entry for a list row with id, status, stars, type, image and address strings,
 * price, duration, description and two display texts, using its own fixed layout id and never
 * acting as a footer. Unlike the two home video classes it is not Serializable, so instances
 * cannot be passed through Java serialization as they stand.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

public class AnchorVideoEntity implements ListItem {

    private int id;
    private int applystatus;
    private int stars;
    private int videotype;
    /**
     * Starts as an empty string rather than null, so reading it before setVideoimage gives a
     * non-null value; setVideoimage(null) still stores null.
     */
    private String videoimage = "";
    private String videourl;
    private int videoprice;
    /**
     * A raw int that defaults to 0; this class sets no unit or range.
     */
    private int videotime;
    private String description;
    private String coverflag_text;
    /**
     * Stored next to the int videotype with nothing here keeping the two in step.
     */
    private String videotype_text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getCoverflag_text() {
        return coverflag_text;
    }

    public void setCoverflag_text(String coverflag_text) {
        this.coverflag_text = coverflag_text;
    }

    public String getVideotype_text() {
        return videotype_text;
    }

    public void setVideotype_text(String videotype_text) {
        this.videotype_text = videotype_text;
    }

    @Override
    public int getViewType() {
        return R.layout.item_anchor_video;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
