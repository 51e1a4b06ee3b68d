/*
 * Declares the view references and the bindable view model for a photo-list layout: a refresh
 * layout with a header, an auto-polling recycler view and a bottom text bar. A concrete subclass
 * resolves the views and passes them to the constructor, which only stores them.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.anchor.AnchorPhotoViewModel;
import com.ixvevel.chuji.widget.AutoPollRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主播照片数据绑定类
 */
public abstract class AnchorPhotoBinding2 extends ViewDataBinding {

    // 底部文字控件
    @NonNull
    public final TextView bottomText;
    // 底部布局控件
    @NonNull
    public final LinearLayout bottomLayout;
    // 刷新控制组件
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // 图片列表
    @NonNull
    public final AutoPollRecyclerView recyclerView;
    // 刷新控制组件-控制头布局
    @NonNull
    public final MaterialHeader header;
    /**
     * Set through the subclass's setViewModel, which notifies property 7 and requests a rebind.
     */
    @Bindable
    protected AnchorPhotoViewModel viewModel;
    /**
     * Callers pass the views in this parameter order, which differs from the field order above.
     */
    protected AnchorPhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount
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
