/*
 * Plain holder for one cover photo: a numeric id, an address string and a sort position, each with
 * a getter and a setter and no checks.
 */
package com.ixvevel.chuji.entity.album;

public class AddCoverEntity {

    private int photo_id;
    private String photourl;
    /**
     * Defaults to 0 until set; this class does no ordering with it.
     */
    private int sort;

    public int getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(int photo_id) {
        this.photo_id = photo_id;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
