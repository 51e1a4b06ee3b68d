/*
 * A weight option for a picker that pairs a numeric weight with its display text.
 * getPickerViewText returns weightText, which stays null until setWeightText is called.
 */
package com.ixvevel.chuji.entity.apply;

/**
 * 体重选项
 */
public class WeightType {
    private int weight;
    private String weightText;

    public String getPickerViewText() {
        return weightText;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeightText(String weightText) {
        this.weightText = weightText;
    }
}
