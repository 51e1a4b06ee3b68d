/*
 * One slide of the anchor home-page banner: a URL plus a flag telling whether it is a video. Both
 * fields are set by the app through their setters.
 */
package com.ixvevel.chuji.entity.anchor;

/**
 * 主播主页轮播项: 视频或图片
 */
public class BannerData {
    private String photourl;
    private boolean video;

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
