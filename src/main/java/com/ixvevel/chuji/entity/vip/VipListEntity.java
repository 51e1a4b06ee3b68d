/*
 * A membership plan row for a list adapter: plan id, name, price text, supplement and remark are
 * read-only, and each row renders with item_open_vip.
 */
package com.ixvevel.chuji.entity.vip;

import androidx.databinding.ObservableBoolean;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 会员套餐
 */
public class VipListEntity implements ListItem {
    private int meal_id;
    private String vipname;
    private String money;
    private String supplement;
    private String remark;

    /**
     * Observable so that bound views update when the selection changes; it starts false.
     */
    public ObservableBoolean isSelect = new ObservableBoolean();

    public int getMeal_id() {
        return meal_id;
    }

    public String getVipname() {
        return vipname;
    }

    public String getMoney() {
        return money;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int getViewType() {
        return R.layout.item_open_vip;
    }

    @Override
    public boolean isFooter() {
        // No plan row is a footer.
        return false;
    }
}
