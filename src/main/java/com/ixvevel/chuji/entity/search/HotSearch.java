/*
 * Carries one hot-search tag, a numeric id and its name, as a row for the list adapter.
 */
package com.ixvevel.chuji.entity.search;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

public class HotSearch implements ListItem {
    private int tag_id;
    private String tagname;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }


    @Override
    public int getViewType() {
        // The layout resource id doubles as the view type, so every instance is bound to the same
        // row layout.
        return R.layout.item_hot_search;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
