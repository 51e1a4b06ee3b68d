/*
 * Base binding for a layout that holds one RecyclerView, rvArea, and a bindable
 * SelectAreaViewModel. FragmentSelectAreaBindingImpl passes the list to the constructor and
 * forwards the model.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.apply.SelectAreaViewModel;

public abstract class FragmentSelectAreaBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView rvArea;

    @Bindable
    protected SelectAreaViewModel viewModel;

    protected FragmentSelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        , RecyclerView rvArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvArea = rvArea;
    }
}
