/*
 * Models an anchor search result: a list of entries, each holding a uid, nickname, two avatar
 * strings, a chat status code and a list of tag entries read through GoodsBean.
 */
package com.ixvevel.chuji.entity.search;

import java.util.List;

/**
 * 搜索到的主播
 */
public class SearchAnchor {
    /**
     * No initializer, so it is null until the bean is filled; getList returns this same list
     * object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String nickname;
        private String avatar;
        private String realavatar;
        private int chatstatus;
        private List<GoodsBean> goods;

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

        public int getChatstatus() {
            return chatstatus;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }
    }
}
