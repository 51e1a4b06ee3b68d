/*
 * Immutable pair of an int image value and a display name, both set only by the constructor and
 * returned as given.
 */
package com.ixvevel.chuji.entity;

/**
 * 分享平台项
 */
public class ShareBean {
    private int image;
    private String name;

    public ShareBean(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
