/*
 * One withdrawal record row. It holds amount and arrical_amount as strings, a creation time
 * already given as text, a status as both an int and a ready-made text, and a summary.
 */
package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 提现记录
 */

public class CashEntity implements ListItem {
    private String amount;
    private String arrical_amount;
    private String createtime_text;
    /**
     * status and status_text are stored separately; neither is derived from the other here.
     */
    private int status;
    private String status_text;
    private String summary;

    public String getAmount() {
        return amount;
    }

    public String getArrical_amount() {
        return arrical_amount;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public int getViewType() {
        return R.layout.item_withdraw;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
