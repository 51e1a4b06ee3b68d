/*
 * Declares the abstract binding for a bank list screen. It holds the layout's RecyclerView and a
 * bindable BankListViewModel for a subclass to bind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.setting.bigv.BankListViewModel;

public abstract class BankListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected BankListViewModel viewModel;

    /**
     * Passes the observable-field count up to ViewDataBinding and keeps the list view.
     */
    protected BankListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
