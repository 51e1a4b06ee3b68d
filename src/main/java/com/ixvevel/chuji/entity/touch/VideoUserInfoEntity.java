/*
 * Plain data holder for another user's id, face image URL and nickname, plus an integer type,
 * voice and video prices kept as strings, and an integer named left; each field has a plain getter
 * and setter.
 */
package com.ixvevel.chuji.entity.touch;

public class VideoUserInfoEntity {

    private String otherUid;
    private String otherFaceUrl;
    private String otherNickName;
    private int type;
    /**
     * Prices are held as text, so any code that does arithmetic on them has to parse them first.
     */
    private String voicePrice;
    private String videoPrice;
    private int left;

    public String getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(String otherUid) {
        this.otherUid = otherUid;
    }

    public String getOtherFaceUrl() {
        return otherFaceUrl;
    }

    public void setOtherFaceUrl(String otherFaceUrl) {
        this.otherFaceUrl = otherFaceUrl;
    }

    public String getOtherNickName() {
        return otherNickName;
    }

    public void setOtherNickName(String otherNickName) {
        this.otherNickName = otherNickName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
