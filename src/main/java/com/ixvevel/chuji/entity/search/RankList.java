/*
 * A ranking list whose entries carry only an avatar.
 */
package com.ixvevel.chuji.entity.search;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;
import java.util.List;

/**
 * 排行榜
 */
public class RankList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ListBean is a ListItem drawn with item_rank_list, so its entries can go straight into a list
     * of ListItem. The outer RankList is not a ListItem.
     */
    public static class ListBean implements ListItem {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        @Override
        public int getViewType() {
            return R.layout.item_rank_list;
        }

        @Override
        public boolean isFooter() {
            return false;
        }
    }
}
