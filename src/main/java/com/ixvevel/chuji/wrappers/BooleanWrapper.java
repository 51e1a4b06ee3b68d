/*
 * Holds one boolean fixed at construction, with a getter and no setter.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 该类用于传值
 */
public class BooleanWrapper {
    private boolean flag;

    public BooleanWrapper(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
