/*
 * Wraps one string taken from its constructor; there is no setter.
 */
package com.ixvevel.chuji.wrappers;

public class StringWrapper {

    private String text;

    public String getText() {
        return text;
    }

    public StringWrapper(String text) {
        this.text = text;
    }
}
