/*
 * Holds one collected video item and serves it to the adapter2 ListItem contract, with a fixed
 * layout as its view type and no footer role. Apart from plain getters and setters, getStartsText
 * turns the stars count into short display text and writes it into the public startsText field.
 */
package com.ixvevel.chuji.entity.collect;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

import java.math.BigDecimal;

public class CollectVideoEntity implements ListItem {

    /**
     * 主播id
     */
    private int user_id;
    private int id;
    /**
     * 媒体类型
     */
    private int mediatype;
    private int mediaid;
    private int createtime;
    private int coverflag;
    /**
     * 视频类型
     */
    private int videotype;
    /**
     * 视频封面图片地址
     */
    private String videoimage;
    /**
     * 视频地址
     */
    private String videourl;
    /**
     * 查看视频的价格
     */
    private int videoprice;
    private int videotime;
    private int applystatus;
    /**
     * 描述
     */
    private String description;
    private int sort;

    /**
     * 点赞数量
     */
    private int stars;
    /**
     * 媒资类型文本
     */
    private String mediatype_text;

    /**
     * 点赞文本
     */
    public String startsText;
    public String getStartsText() {
        // Counts up to 9999 print as plain digits; larger ones are divided by 10000 and rounded
        // half up to one decimal, so 12345 gives "1.2W", 15550 gives "1.6W" and 10000 gives
        // "1.0W".
        if (stars > 9999) {
            // Dividing by 10000 always ends in a finite decimal, so the exact divide cannot throw;
            // even the int maximum gives 214748.4, small enough that the double prints without an
            // exponent.
            startsText = new BigDecimal(stars).divide(new BigDecimal(10000))
                    .setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        } else {
            // Zero and negative counts also land here and print as they are, for example "0" or
            // "-3".
            startsText = stars+"";
        }
        return startsText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

    public int getMediaid() {
        return mediaid;
    }

    public void setMediaid(int mediaid) {
        this.mediaid = mediaid;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getCoverflag() {
        return coverflag;
    }

    public void setCoverflag(int coverflag) {
        this.coverflag = coverflag;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getMediatype_text() {
        return mediatype_text;
    }

    public void setMediatype_text(String mediatype_text) {
        this.mediatype_text = mediatype_text;
    }

    @Override
    public int getViewType() {
        // Layout id used as the view type; all CollectVideoEntity rows share it.
        return R.layout.item_collect_video;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
