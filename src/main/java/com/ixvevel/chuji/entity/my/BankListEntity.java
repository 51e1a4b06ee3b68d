/*
 * A bank choice in a selectable list, with its id, name and a local select flag. Each item uses
 * the item_bank_list layout.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 银行
 */
public class BankListEntity implements ListItem {
    private int id;
    private String bankname;
    /**
     * select is plain mutable state. This class does nothing to keep only one bank selected at a
     * time.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getViewType() {
        return R.layout.item_bank_list;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
