/*
 * Process-wide holder of the current page's RewardLayout. init stores the layout and passes the
 * user's avatar on to it; release clears its banners and forgets it, so a second release does
 * nothing.
 */
package com.ixvevel.chuji.widget.gift;

import android.content.Context;

import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * 当前页面的送礼横幅：init 绑定页面的 RewardLayout 和送礼人，release 时清空
 */
public class GiftAnimationManager {

    private static final GiftAnimationManager INSTANCE = new GiftAnimationManager();

    private RewardLayout rewardLayout;

    public static GiftAnimationManager getInstance() {
        return INSTANCE;
    }

    public void init(RewardLayout rewardLayout, UserInfoEntity user, Context context) {
        this.rewardLayout = rewardLayout;
        // Either argument may be null, and the layout is stored regardless.
        if (rewardLayout != null && user != null) {
            rewardLayout.setSenderAvatar(user.getAvatar());
        }
    }

    public void release() {
        if (rewardLayout != null) {
            rewardLayout.release();
            rewardLayout = null;
        }
    }
}
