/*
 * A recharge package row holding meal_id, money as a string, a diamond count, the first_charge
 * flag with its text, and a local selected flag.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 充值套餐
 */
public class RechargeEntity implements ListItem {
    private int meal_id;
    private String money;
    private int diamond;
    private int first_charge;
    private String first_money_text;
    /**
     * selected is client-side state changed only by setSelected. Nothing in this class keeps a
     * single package selected across the list.
     */
    private boolean selected;

    public int getMeal_id() {
        return meal_id;
    }

    public String getMoney() {
        return money;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getFirst_charge() {
        return first_charge;
    }

    public String getFirst_money_text() {
        return first_money_text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        return R.layout.item_recharge;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
