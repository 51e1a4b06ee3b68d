/*
 * A report reason row whose choice is kept in an observable flag.
 */
package com.ixvevel.chuji.entity.report;

import androidx.databinding.ObservableBoolean;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 举报原因
 */
public class ReportEntity implements ListItem {
    private int report_id;
    private String title;

    /**
     * The flag starts false, and as an ObservableBoolean it lets bound views update when set. This
     * class does not limit how many reasons can be selected.
     */
    public ObservableBoolean isSelect = new ObservableBoolean();

    public int getReport_id() {
        return report_id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return R.layout.item_report;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
