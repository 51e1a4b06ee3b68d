/*
 * Declares the views of a fans list screen for a concrete binding to fill in: the root, a refresh
 * container with its header, the list itself and a count label. It also holds a bindable
 * FansListViewModel slot that subclasses set.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FansListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fansList;

    @NonNull
    public final com.scwang.smartrefresh.header.MaterialHeader header;

    @NonNull
    public final TextView tvCount;

    // variables
    @Bindable
    protected com.ixvevel.chuji.ui.my.fans.FansListViewModel viewModel;

    /**
     * Stores the views the subclass resolved from the layout; _localFieldCount goes straight to
     * the base class, which uses it to size its observable slots.
     */
    protected FansListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView fansList
        , com.scwang.smartrefresh.header.MaterialHeader header
        , TextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.fansList = fansList;
        this.header = header;
        this.tvCount = tvCount;
    }
}
