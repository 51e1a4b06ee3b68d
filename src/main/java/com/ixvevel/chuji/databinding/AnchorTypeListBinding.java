/*
 * Holds the recycler view and the bindable view model for an anchor-type list page. The concrete
 * subclass finds the recycler view and passes it in.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.search.AnchorTypeListViewModel;

/**
 * 主播分类列表页面dataBinding
 */
public abstract class AnchorTypeListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Set through the subclass's setViewModel, which also hands it to the toolbar.
     */
    @Bindable
    protected AnchorTypeListViewModel viewModel;


    protected AnchorTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
