/*
 * An anchor type option for a picker. The constructor fixes the numeric type and its label, and
 * getPickerViewText returns that label.
 */
package com.ixvevel.chuji.entity.apply;

/**
 * 主播类型选项
 */
public class DaVType {
    private int type;
    private String text;

    public DaVType(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getPickerViewText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
