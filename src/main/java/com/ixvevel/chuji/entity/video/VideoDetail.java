/*
 * Data holder for one video's detail: the clip's type, image, address, price, length and star
 * count, plus the uploader's id, nickname, avatar, chat status and voice and video chat prices,
 * and the integer flags is_star and is_focus_anchor. Every field has a plain getter and setter
 * except the star text, which getStartsText rebuilds from stars on each call, so it cannot drift
 * from the count.
 */
package com.ixvevel.chuji.entity.video;

import java.math.BigDecimal;

public class VideoDetail {

    /**
     * Public cache of the formatted star count. getStartsText overwrites it on each call, so a
     * value set through setStartsText only lasts until the next get.
     */
    public String startsText;
    private int video_id;
    private int videotype;
    private String videoimage;
    private String videourl;
    private int videoprice;
    private int videotime;
    private String description;
    private int stars;
    private int uid;
    private String nickname;
    private String avatar;
    private int chatstatus;
    private int is_star;
    private int is_focus_anchor;
    private int chatvoiceprice;
    private int chatvideoprice;

    public int getChatvideoprice() {
        return chatvideoprice;
    }

    public void setChatvideoprice(int chatvideoprice) {
        this.chatvideoprice = chatvideoprice;
    }

    public int getChatvoiceprice() {
        return chatvoiceprice;
    }

    public void setChatvoiceprice(int chatvoiceprice) {
        this.chatvoiceprice = chatvoiceprice;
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

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getChatstatus() {
        return chatstatus;
    }

    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getIs_focus_anchor() {
        return is_focus_anchor;
    }

    public void setIs_focus_anchor(int is_focus_anchor) {
        this.is_focus_anchor = is_focus_anchor;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    /**
     * Counts up to 9999 are shown as they are. Larger counts are divided by 10000, rounded half up
     * to one decimal and given a W suffix. For example, 12345 becomes 1.2345, then 1.2, then
     * "1.2W", and 15000 becomes "1.5W".
     */
    public String getStartsText() {
        if (stars > 9999) {
            // The divisor 10000 only has the prime factors 2 and 5, so the exact divide always
            // terminates and cannot throw. doubleValue plus concatenation prints at least one
            // decimal, so 10000 gives "1.0W" and 99950 rounds up to "10.0W".
            startsText = new BigDecimal(stars).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        } else {
            // Zero and negative counts also land here and print as plain integers.
            startsText = "" + stars;
        }
        return startsText;
    }

    public void setStartsText(String startsText) {
        this.startsText = startsText;
    }
}
