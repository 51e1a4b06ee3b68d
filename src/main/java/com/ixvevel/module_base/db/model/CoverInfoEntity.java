/*
 * Holds one cover image record for a user: its key, the owner's uid and two separately stored
 * addresses, coverUrl and coverOriginalUrl. It is filled through the four-argument constructor or
 * setters, and CoverInfoEntityHelper types its BaseDbHelper with it and a Long key.
 */
package com.ixvevel.module_base.db.model;

public class CoverInfoEntity {
    /**
     * Boxed Long, so the key can be null until one is set.
     */
    private Long Id;
    private int uid;
    private String coverUrl;
    private String coverOriginalUrl;

    public CoverInfoEntity(Long Id, int uid, String coverUrl,
            String coverOriginalUrl) {
        this.Id = Id;
        this.uid = uid;
        this.coverUrl = coverUrl;
        this.coverOriginalUrl = coverOriginalUrl;
    }

    public CoverInfoEntity() {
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverOriginalUrl() {
        return coverOriginalUrl;
    }

    public void setCoverOriginalUrl(String coverOriginalUrl) {
        this.coverOriginalUrl = coverOriginalUrl;
    }
}
