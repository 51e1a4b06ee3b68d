/*
 * Immutable base of the star events. Subclasses only pass the three ints through, so receivers
 * tell them apart by class. isStar is an int, not a boolean.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 图片点赞变化: 列表位置、点赞数、是否已赞
 */
public abstract class StarEvent {
    private final int position;
    private final int stars;
    private final int isStar;

    public StarEvent(int position, int stars, int isStar) {
        this.position = position;
        this.stars = stars;
        this.isStar = isStar;
    }

    public int getPosition() {
        return position;
    }

    public int getStars() {
        return stars;
    }

    public int getIsStar() {
        return isStar;
    }
}
