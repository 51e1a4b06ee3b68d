/*
 * Immutable event with a kind and a list index; getData and getItem both return that same index.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 删除了相册中的一项: type 1 为视频, 2 为图片; index 为它在列表中的位置
 */
public class AlbumDeleteEvent {
    private final int type;
    private final int index;

    public AlbumDeleteEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getData() {
        return index;
    }

    public int getItem() {
        return index;
    }
}
