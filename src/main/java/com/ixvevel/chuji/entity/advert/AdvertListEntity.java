/*
 * Read-only advert record of content, a referral code and a link; with no setters or constructor,
 * fields stay null or 0 unless filled reflectively.
 */
package com.ixvevel.chuji.entity.advert;

/**
 * 广告项: content 是图片地址, referral 为 0 时在应用内打开 link
 */
public class AdvertListEntity {
    private String content;
    private int referral;
    private String link;

    public String getContent() {
        return content;
    }

    /**
     * Returned as stored; this class does not interpret the value.
     */
    public int getReferral() {
        return referral;
    }

    public String getLink() {
        return link;
    }
}
