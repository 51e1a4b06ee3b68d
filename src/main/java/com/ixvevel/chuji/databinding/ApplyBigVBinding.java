/*
 * Declares the views and the bindable view model of an apply page with a tips icon, a person icon
 * and an agreement row of two texts. A concrete subclass locates the views and passes them to the
 * constructor, which stores them.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.apply.ApplyBigVViewModel;

/**
 * 申请大V页面dataBinding
 */
public abstract class ApplyBigVBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bigVTipsIcon;
    @NonNull
    public final android.widget.ImageView personIcon;
    @NonNull
    public final android.widget.LinearLayout agreeLayout;
    @NonNull
    public final android.widget.TextView agreeLeftText;
    @NonNull
    public final android.widget.TextView agreeRightText;

    /**
     * Set through the subclass's setViewModel under variable id 7.
     */
    @Bindable
    protected ApplyBigVViewModel viewModel;


    /**
     * bigVTipsIcon comes before personIcon, and the compiler cannot tell the two ImageView
     * arguments apart, so callers must keep this order.
     */
    protected ApplyBigVBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bigVTipsIcon, android.widget.ImageView personIcon
        , android.widget.LinearLayout agreeLayout, android.widget.TextView agreeLeftText
        , android.widget.TextView agreeRightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigVTipsIcon = bigVTipsIcon;
        this.personIcon = personIcon;
        this.agreeLayout = agreeLayout;
        this.agreeLeftText = agreeLeftText;
        this.agreeRightText = agreeRightText;
    }
}
