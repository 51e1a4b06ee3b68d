/*
 * A feedback type option for a picker. getPickerViewText and getTitle both return the same title.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 反馈类型
 */
public class FeedType {
    private int id;
    private String title;

    public String getPickerViewText() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
