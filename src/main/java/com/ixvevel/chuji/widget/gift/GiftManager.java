/*
 * Shared entry point whose release clears the current gift banners through GiftAnimationManager.
 */
package com.ixvevel.chuji.widget.gift;

/**
 * 礼物相关资源的总开关，主页面销毁时释放
 */
public class GiftManager {

    private static final GiftManager INSTANCE = new GiftManager();

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        GiftAnimationManager.getInstance().release();
    }
}
