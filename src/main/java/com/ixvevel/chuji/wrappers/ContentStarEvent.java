/*
 * Adds no fields; its class alone tells subscribers which album changed.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 我的相册中的图片点赞变化
 */
public class ContentStarEvent extends StarEvent {
    public ContentStarEvent(int position, int stars, int isStar) {
        super(position, stars, isStar);
    }
}
