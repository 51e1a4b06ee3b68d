/*
 * Holds one int given at construction and exposes it read-only.
 */
package com.ixvevel.chuji.wrappers;

public class IntBox {

    private int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
