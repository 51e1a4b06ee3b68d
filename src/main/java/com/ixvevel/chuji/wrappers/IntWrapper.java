/*
 * Wraps a single int that cannot change after construction.
 */
package com.ixvevel.chuji.wrappers;

public class IntWrapper {

    private int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
