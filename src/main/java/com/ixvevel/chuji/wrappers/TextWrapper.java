/*
 * Holds a single string set once in the constructor and read through a getter.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 该类用于传值
 */
public class TextWrapper {
    private String text;

    public TextWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
