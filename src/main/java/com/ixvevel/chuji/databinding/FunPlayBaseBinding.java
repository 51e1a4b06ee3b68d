/*
 * Abstract base for the fun-play binding: keeps the bindable FunPlayViewModel and final references
 * to the RecyclerView, title TextView and statusBar View that a subclass supplies.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.funplay.FunPlayViewModel;

public abstract class FunPlayBaseBinding extends ViewDataBinding {
    @Bindable
    protected FunPlayViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View statusBar;
    /**
     * FunPlayBinding passes 3 here, one for each observed avatar field.
     */
    protected FunPlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.view.View statusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.statusBar = statusBar;
    }
}
