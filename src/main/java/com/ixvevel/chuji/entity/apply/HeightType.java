/*
 * A height option for a picker that pairs a numeric height with its display text.
 * getPickerViewText returns heightText, which stays null until setHeightText is called.
 */
package com.ixvevel.chuji.entity.apply;

/**
 * 身高选项
 */
public class HeightType {
    private int height;
    private String heightText;

    public String getPickerViewText() {
        return heightText;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightText(String heightText) {
        this.heightText = heightText;
    }
}
