/*
 * Holds one search term with the id of its stored row and the owning user's uid, as plain fields
 * read and written through accessors.
 */
package com.ixvevel.module_base.db.model;

/**
 * One search term typed by user uid, kept for the search page history.
 */
public class SearchHistoryEntity {
    private Long Id;
    private String title;
    private int uid;

    /**
     * Stores its arguments as given; a null Id means the row has no id yet.
     */
    public SearchHistoryEntity(Long Id, String title, int uid) {
        this.Id = Id;
        this.title = title;
        this.uid = uid;
    }

    public SearchHistoryEntity() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
