/*
 * Adds no fields; only its class sets it apart from ContentStarEvent.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 主播相册中的图片点赞变化
 */
public class PreviewStarEvent extends StarEvent {
    public PreviewStarEvent(int position, int stars, int isStar) {
        super(position, stars, isStar);
    }
}
