/*
 * Holds the views of an anchor search screen, a RecyclerView and a title TextView, as public final
 * fields, plus a bindable SearchAnchorViewModel for a subclass to bind. The constructor passes
 * component, root and local-field count to ViewDataBinding and stores both views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.search.SearchAnchorViewModel;

public abstract class SearchAnchorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected SearchAnchorViewModel viewModel;

    protected SearchAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
