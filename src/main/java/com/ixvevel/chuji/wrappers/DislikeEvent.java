/*
 * Immutable event holding a user id, a type code and a list position, set once in the constructor
 * and read through getters.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 不喜欢某个视频
 */
public class DislikeEvent {
    private final int uid;
    private final int type;
    private final int position;

    public DislikeEvent(int uid, int type, int position) {
        this.uid = uid;
        this.type = type;
        this.position = position;
    }

    public int getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
