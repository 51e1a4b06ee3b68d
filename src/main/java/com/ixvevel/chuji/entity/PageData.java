/*
 * Holds one page of a list, the overall total and this page's items of type T; with no setters or
 * constructor, both stay 0 and null unless filled reflectively.
 */
package com.ixvevel.chuji.entity;

import java.util.List;

/**
 * 分页列表数据: 总数和当前页的条目
 */
public class PageData<T> {
    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
