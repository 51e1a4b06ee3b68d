/*
 * Holds the views of a refreshable list screen, a RecyclerView and a SmartRefreshLayout, together
 * with the bindable BlackListViewModel that a subclass reads when it fills them.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.setting.blacklist.BlackListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BlackListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected BlackListViewModel mViewModel;

    /**
     * Both view references are final, so subclasses must hand them over here at construction.
     */
    protected BlackListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
