/*
 * Holds the view model reference, the list view and the refresh layout of the user-call record
 * screen; the concrete binding resolves the views and passes them in through this constructor.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.record.UserCallViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractUserCallBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected UserCallViewModel mViewModel;
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both view fields are final and set only here, from the views the subclass hands in.
     */
    protected AbstractUserCallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
