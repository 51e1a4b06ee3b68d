/*
 * Callback that fills an inflated banner page with its data item.
 */
package com.ixvevel.chuji.widget.banner.holder;

import android.view.View;

/**
 * 把一条数据显示到一页轮播的视图上
 */
public interface BannerItemBinder<T> {
    void bind(View view, T data);
}
