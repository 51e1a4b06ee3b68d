/*
 * Carries one int in a public, mutable field that the constructor sets.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 该类用于传值
 */
public class PublicIntCarrier {
    public PublicIntCarrier(int value2) {
        this.value = value2;
    }
    public int value;

}
