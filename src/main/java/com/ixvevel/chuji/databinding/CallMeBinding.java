/*
 * Declares the views and the CallMeViewModel variable for a layout with a refresh layout, a
 * recycler view and a bottom bar holding a text view. CallMeBindingImpl passes the view references
 * in through the constructor and does the binding work.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.record.CallMeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CallMeBinding extends ViewDataBinding {

    /**
     * CallMeBindingImpl.setViewModel assigns this field and flags a rebind, and executeBindings
     * reads it.
     */
    @Bindable
    protected CallMeViewModel viewModel;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvBottom;
    /**
     * _localFieldCount is the number of observables the subclass watches; CallMeBindingImpl passes
     * 0.
     */
    protected CallMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBottom, RecyclerView rvContent, SmartRefreshLayout refreshLayout
        , TextView tvBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rvContent = rvContent;
        this.refreshLayout = refreshLayout;
        this.tvBottom = tvBottom;
    }
}
