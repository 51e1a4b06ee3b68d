/*
 * List row with no fields that only tells the list to inflate item_withdraw and that it is never a
 * footer.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 提现记录
 */

public class WithdrawRecordEntity implements ListItem {
    @Override
    public int getViewType() {
        return R.layout.item_withdraw;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
