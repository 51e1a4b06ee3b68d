/*
 * List row for one video in the item_video_list layout that can be written with Java
 * serialization. It holds the clip's type, image, address, price, length and star count, several
 * integer status fields, an avatar string, and two separate text fields named description and
 * descriptions. Every field has a plain accessor except the star text, which getStartsText
 * recomputes from stars on each call.
 */
package com.ixvevel.chuji.entity.video;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

import java.io.Serializable;
import java.math.BigDecimal;

public class VideoListEntity implements ListItem, Serializable {


    /**
     * Kept in step with stars only when getStartsText runs. A value given to setStartsText is
     * overwritten by the next get, and whatever it last held is serialized along with the object.
     */
    public String startsText;
    private int video_id;
    private int videotype;
    private String videoimage;
    private String videourl;
    private int videoprice;
    private int videotime;
    private int applystatus;
    private int stars;
    private String realavatar;
    private int sort;
    private int mediaid;
    private String descriptions;
    private int status;
    private String description;
    private int coverflag;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMediaid() {
        return mediaid;
    }

    public void setMediaid(int mediaid) {
        this.mediaid = mediaid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRealavatar() {
        return realavatar;
    }

    public void setRealavatar(String realavatar) {
        this.realavatar = realavatar;
    }

    /**
     * Above 9999 the count is divided by 10000, rounded half up to one decimal and given a W
     * suffix. For example, 23456 becomes 2.3456, then 2.3, then "2.3W", and 26500 becomes 2.65,
     * then 2.7, then "2.7W".
     */
    public String getStartsText() {
        if (stars > 9999) {
            // Dividing by 10000 always yields a terminating decimal, so the unscaled divide never
            // throws. doubleValue then prints one decimal even for whole results, so 20000 gives
            // "2.0W".
            startsText = new BigDecimal(stars).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        } else {
            // Counts up to 9999, including zero and negative values, are shown unchanged as
            // digits.
            startsText = "" + stars;
        }
        return startsText;
    }

    public int getCoverflag() {
        return coverflag;
    }

    public void setCoverflag(int coverflag) {
        this.coverflag = coverflag;
    }

    public void setStartsText(String startsText) {
        this.startsText = startsText;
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

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getViewType() {
        // The layout id serves as the adapter view type, so every row of this kind shares
        // item_video_list.
        return R.layout.item_video_list;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
