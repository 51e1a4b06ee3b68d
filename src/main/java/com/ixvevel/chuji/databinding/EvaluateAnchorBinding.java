/*
 * Declares the views and the EvaluateAnchorViewModel variable for a rating screen: an indicator, a
 * rating bar, a recycler view and a view pager. EvaluateAnchorBindingImpl passes the views in and
 * does the binding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.ui.my.evaluate.EvaluateAnchorViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class EvaluateAnchorBinding extends ViewDataBinding {

    /**
     * EvaluateAnchorBindingImpl.setViewModel assigns this field and flags a rebind.
     */
    @Bindable
    protected EvaluateAnchorViewModel viewModel;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;
    /**
     * _localFieldCount is the number of observables the subclass listens to;
     * EvaluateAnchorBindingImpl passes 1.
     */
    protected EvaluateAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator, RatingBar ratingBar, RecyclerView recyclerView
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
