/*
 * Holds a single int set once at construction and readable through getValue.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 该类用于传值
 */
public class ValueIntHolder {
    private int value;

    public ValueIntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
