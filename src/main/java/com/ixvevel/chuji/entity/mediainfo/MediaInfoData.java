/*
 * The user's own media data. Avatar, welcome voice and introduction each arrive as a MediaBean
 * with content and a type, alongside a daily album id and a cover list.
 */
package com.ixvevel.chuji.entity.mediainfo;

import java.util.List;

/**
 * 我的媒体资料: 头像、语音、简介各带审核状态
 */
public class MediaInfoData {
    private MediaBean avatar;
    private MediaBean welcomevoice;
    private MediaBean introduction;
    private int daliyAlbumId;
    /**
     * CoverEntity is the element type of cover. The list is not initialised here, so it stays null
     * until filled.
     */
    private List<CoverEntity> cover;

    public MediaBean getAvatar() {
        return avatar;
    }

    public MediaBean getWelcomevoice() {
        return welcomevoice;
    }

    public MediaBean getIntroduction() {
        return introduction;
    }

    public int getDaliyAlbumId() {
        return daliyAlbumId;
    }

    public List<CoverEntity> getCover() {
        return cover;
    }

    /**
     * 内容地址(或文本)和审核状态
     */
    public static class MediaBean {
        private String url;
        private int type;

        /**
         * url holds whatever content the owning field gives it; this class never checks whether it
         * is a link or text.
         */
        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }
}
