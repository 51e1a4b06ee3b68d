/*
 * Holds one video record for a user: its key, the owner's uid, the video and image addresses, a
 * description, and the length kept both as an int and as a text. It is filled through the
 * seven-argument constructor or through setters, and VideoInfoEntityHelper types its BaseDbHelper
 * with it and a Long key. Every accessor reads or writes one field with no checks.
 */
package com.ixvevel.module_base.db.model;

public class VideoInfoEntity {
    private Long Id;
    private int uid;
    private String videourl;
    /**
     * Independent of videotimeText; setVideotime leaves the text unchanged, so callers must update
     * both to keep them matching.
     */
    private int videotime;
    private String videoimage;
    private String description;
    private String videotimeText;

    /**
     * Parameter order matches field order, so the int videotime sits between videourl and
     * videoimage.
     */
    public VideoInfoEntity(Long Id, int uid, String videourl, int videotime,
            String videoimage, String description, String videotimeText) {
        this.Id = Id;
        this.uid = uid;
        this.videourl = videourl;
        this.videotime = videotime;
        this.videoimage = videoimage;
        this.description = description;
        this.videotimeText = videotimeText;
    }

    /**
     * Leaves every String null and uid and videotime at 0.
     */
    public VideoInfoEntity() {
    }

    public String getVideotimeText() {
        return videotimeText;
    }

    public void setVideotimeText(String videotimeText) {
        this.videotimeText = videotimeText;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getVideotime() {
        return videotime;
    }

    public void setVideotime(int videotime) {
        this.videotime = videotime;
    }

    public String getVideoimage() {
        return videoimage;
    }

    public void setVideoimage(String videoimage) {
        this.videoimage = videoimage;
    }


}
