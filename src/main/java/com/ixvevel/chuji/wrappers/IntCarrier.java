/*
 * Holder for a single int passed to its constructor, with no setter.
 */
package com.ixvevel.chuji.wrappers;

public class IntCarrier {

    private int value;

    public IntCarrier(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
