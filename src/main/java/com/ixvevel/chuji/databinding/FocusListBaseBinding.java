/*
 * Abstract holder that a concrete focus-list binding fills: the bindable FocusListViewModel plus
 * the bottom bar, SmartRefreshLayout, RecyclerView, MaterialHeader and bottom TextView, all
 * received once in the constructor and kept in public final fields.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.fans.FocusListViewModel;

public abstract class FocusListBaseBinding extends ViewDataBinding {
    @Bindable
    protected FocusListViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.header.MaterialHeader header;
    @NonNull
    public final android.widget.TextView bottomText;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields;
     * FocusListBinding passes 0. The subclass decides which mapped view goes into each field.
     */
    protected FocusListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.header.MaterialHeader header
        , android.widget.TextView bottomText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.header = header;
        this.bottomText = bottomText;
    }
}
