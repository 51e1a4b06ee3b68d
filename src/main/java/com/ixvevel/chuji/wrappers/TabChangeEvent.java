/*
 * The three ints are public final fields set once and read directly, with no getters.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 筛选条件改变, 由 tag 对应的列表页重新加载
 */
public class TabChangeEvent {
    public final int type;
    public final int anchorType;
    public final int tag;

    public TabChangeEvent(int type, int anchorType, int tag) {
        this.type = type;
        this.anchorType = anchorType;
        this.tag = tag;
    }
}
