/*
 * Keeps one int from its constructor, readable only through getValue.
 */
package com.ixvevel.chuji.wrappers;

public class IntValueHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public IntValueHolder(int value) {
        this.value = value;
    }
}
