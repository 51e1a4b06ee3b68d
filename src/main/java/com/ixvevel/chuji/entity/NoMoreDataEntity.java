/*
 * A list row with no fields that gives a fixed layout id as its view type and always marks itself
 * as a footer.
 */
package com.ixvevel.chuji.entity;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 没有数据显示
 */
public class NoMoreDataEntity implements ListItem {

    @Override
    public int getViewType() {
        return R.layout.item_bottom;
    }

    @Override
    public boolean isFooter() {
        return true;
    }

}
