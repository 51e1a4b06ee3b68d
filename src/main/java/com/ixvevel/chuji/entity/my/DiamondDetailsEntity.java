/*
 * List row for one diamond flow record. It holds plain fields plus the ListItem methods, which
 * tell the list code which layout to inflate and that this row is never a footer.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 钻石明细
 */

public class DiamondDetailsEntity implements ListItem {

    private int flowdiamond;
    private int touserid;
    private String detail;
    private int remainDiamond;
    private String record_time;
    private int createtime;

    public int getFlowdiamond() {
        return flowdiamond;
    }

    public void setFlowdiamond(int flowdiamond) {
        this.flowdiamond = flowdiamond;
    }

    public int getRemainDiamond() {
        return remainDiamond;
    }

    public void setRemainDiamond(int remainDiamond) {
        this.remainDiamond = remainDiamond;
    }

    public int getTouserid() {
        return touserid;
    }

    public void setTouserid(int touserid) {
        this.touserid = touserid;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    /**
     * Returns a layout resource id as the view type, so every row of this class shares one view
     * type and inflates item_diamonds_child.
     */
    @Override
    public int getViewType() {
        return R.layout.item_diamonds_child;
    }

    /**
     * Always false, so these rows are never treated as the footer.
     */
    @Override
    public boolean isFooter() {
        return false;
    }
}
