/*
 * Base binding for a layout with a RecyclerView and a TextView shown in its place, plus a bindable
 * SearchVideoViewModel. ItemSearchVideoBindingImpl supplies both views and switches their
 * visibility from the model.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.search.SearchVideoViewModel;

public abstract class ItemSearchVideoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final TextView tvEmpty;
    @Bindable
    protected SearchVideoViewModel viewModel;

    protected ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView rvVideo, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideo = rvVideo;
        this.tvEmpty = tvEmpty;
    }
}
