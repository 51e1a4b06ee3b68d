package com.ixvevel.module_base.entity;

/**
 * What the share dialog shares: a media item (mediatype 0 = album, 2 = video) of user uid.
 */
public class AnchorInfo {
    private int uid;
    private int mediaid;
    /**
     * 0 = album, 2 = video. A new instance holds 0, so it counts as an album until this is set.
     */
    private int mediatype;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMediaid() {
        return mediaid;
    }

    public void setMediaid(int mediaid) {
        this.mediaid = mediaid;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }
}
