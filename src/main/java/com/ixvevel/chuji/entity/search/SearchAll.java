/*
 * Combined search result that nests one user list and one video list, each in its own bean. Users
 * are ListBeanX rows with uid, nickname, avatar and realavatar. Videos are ListBean rows that
 * inherit all their data from VideoListEntity and change only the layout. Either bean, or its
 * list, stays null unless filled.
 */
package com.ixvevel.chuji.entity.search;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import java.util.List;

/**
 * 综合搜索结果: 用户和视频
 */
public class SearchAll {
    private UserBean user;
    private VideoBean video;

    public UserBean getUser() {
        return user;
    }

    public VideoBean getVideo() {
        return video;
    }

    public static class UserBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Holds both avatar and realavatar; this class returns each exactly as given and never
         * picks between them.
         */
        public static class ListBeanX implements ListItem {
            private int uid;
            private String nickname;
            private String avatar;
            private String realavatar;

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRealavatar() {
                return realavatar;
            }

            @Override
            public int getViewType() {
                return R.layout.item_search_all_anchor;
            }

            @Override
            public boolean isFooter() {
                return false;
            }
        }
    }

    public static class VideoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Overrides only getViewType, so search results reuse every VideoListEntity field but draw
         * with item_search_all_video.
         */
        public static class ListBean extends VideoListEntity {

            @Override
            public int getViewType() {
                return R.layout.item_search_all_video;
            }
        }
    }
}
