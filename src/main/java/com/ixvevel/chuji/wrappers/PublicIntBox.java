/*
 * Holds one int in a public field, so any holder may change it.
 */
package com.ixvevel.chuji.wrappers;

public class PublicIntBox {
    public int value;

    public PublicIntBox(int value) {
        this.value = value;
    }
}
