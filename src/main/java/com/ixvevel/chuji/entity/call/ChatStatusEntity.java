/*
 * Holds one integer chat status, stored and returned unchanged through its getter and setter.
 */
package com.ixvevel.chuji.entity.call;

public class ChatStatusEntity {
    private int chatstatus;

    public int getChatstatus() {
        return chatstatus;
    }

    public void setChatstatus(int chatstatus) {
        this.chatstatus = chatstatus;
    }
}
