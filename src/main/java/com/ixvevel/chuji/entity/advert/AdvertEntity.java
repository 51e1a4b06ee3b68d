/*
 * Wraps a list of advert entries so that one list row can show them all with a single advert
 * layout; it is never a footer.
 */
package com.ixvevel.chuji.entity.advert;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

import java.util.List;

public class AdvertEntity implements ListItem {
    /**
     * Null until setList is called; the setter stores the caller's list reference as given.
     */
    private List<AdvertListEntity> list;

    public List<AdvertListEntity> getList() {
        return list;
    }

    public void setList(List<AdvertListEntity> list) {
        this.list = list;
    }

    @Override
    public int getViewType() {
        return R.layout.item_ad;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
