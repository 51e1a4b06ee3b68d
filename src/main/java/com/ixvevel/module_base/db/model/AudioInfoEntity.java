/*
 * Holds one audio item for a user: its key, the owner's uid, the file address and the clip length
 * kept twice, once as an int and once as a string. It is filled through the five-argument
 * constructor or through setters, and AudioInfoEntityHelper types its BaseDbHelper with it and a
 * Long key. The two length fields are independent, so setting one never updates the other.
 */
package com.ixvevel.module_base.db.model;

public class AudioInfoEntity {
    private Long Id;
    private int uid;
    private String audioUrl;
    private int audioTimeInt;
    private String audioTime;

    /**
     * Parameter order matches field order, with the int length before its text form.
     */
    public AudioInfoEntity(Long Id, int uid, String audioUrl, int audioTimeInt,
            String audioTime) {
        this.Id = Id;
        this.uid = uid;
        this.audioUrl = audioUrl;
        this.audioTimeInt = audioTimeInt;
        this.audioTime = audioTime;
    }

    public AudioInfoEntity() {
    }

    public int getAudioTimeInt() {
        return audioTimeInt;
    }

    public void setAudioTimeInt(int audioTimeInt) {
        this.audioTimeInt = audioTimeInt;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
