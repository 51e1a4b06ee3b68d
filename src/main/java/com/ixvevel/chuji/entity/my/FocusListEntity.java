/*
 * Holds the same data as a fan entry, but its rows use the item_focus layout.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;

/**
 * 关注的用户, 属性同粉丝
 */
public class FocusListEntity extends FansListEntity {

    @Override
    public int getViewType() {
        return R.layout.item_focus;
    }
}
