/*
 * Carries the four strings a share needs (title, body text, link and picture), read-only through
 * getters.
 */
package com.ixvevel.chuji.entity.share;

/**
 * 分享内容
 */
public class ShareData {
    private String title;
    private String content;
    private String url;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
