/*
 * Models a video search result: a list of VideoListEntity items that differ from the base entity
 * only in rendering with the item_search_video layout.
 */
package com.ixvevel.chuji.entity.search;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import java.util.List;

/**
 * 搜索到的视频
 */
public class SearchVideo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends VideoListEntity {

        @Override
        public int getViewType() {
            return R.layout.item_search_video;
        }
    }
}
