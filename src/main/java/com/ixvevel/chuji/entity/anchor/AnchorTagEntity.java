/*
 * Holds one selectable tag (id, name and a selection flag) as a list row with a fixed layout id.
 * The selection state lives on the item itself and starts false.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

public class AnchorTagEntity implements ListItem {

    private boolean isSelect;
    private int tag_id;
    private String tagname;


    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The only way to change isSelect; nothing here clears other tags, so any single-choice rule
     * must be kept by callers.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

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
        return R.layout.item_slect_area;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
