/*
 * A rating tag row whose selected state lives in an observable flag rather than a plain field.
 */
package com.ixvevel.chuji.entity.evaluate;

import androidx.databinding.ObservableBoolean;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 评价标签
 */
public class EvaluateTagEntity implements ListItem {
    private int tagId;
    private String tagName;

    /**
     * As an ObservableBoolean it lets a bound view follow selection changes. It starts false, so
     * every tag begins unselected.
     */
    public ObservableBoolean isSelect = new ObservableBoolean();

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public int getViewType() {
        return R.layout.item_tag;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
