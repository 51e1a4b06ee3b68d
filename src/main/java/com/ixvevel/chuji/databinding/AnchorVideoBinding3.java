/*
 * Declares the view references and the bindable view model for a video-list layout: a refresh
 * layout with a header, an auto-polling recycler view and a bottom text bar. Its concrete subclass
 * resolves the views and hands them to the constructor, which stores them.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.anchor.AnchorVideoViewModel;
import com.ixvevel.chuji.widget.AutoPollRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主播视频数据绑定类
 */
public abstract class AnchorVideoBinding3 extends ViewDataBinding {

    // 刷新控制组件
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // 视频列表
    @NonNull
    public final AutoPollRecyclerView recyclerView;
    // 刷新控制组件-控制头布局
    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView bottomText;

    /**
     * Set by the subclass's setViewModel under variable id 7.
     */
    @Bindable
    protected AnchorVideoViewModel viewModel;
    /**
     * Callers pass the views in this parameter order, which differs from the field order above.
     */
    protected AnchorVideoBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomLayout, SmartRefreshLayout refreshLayout, AutoPollRecyclerView recyclerView
            , MaterialHeader header, TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.header = header;
    }
}
