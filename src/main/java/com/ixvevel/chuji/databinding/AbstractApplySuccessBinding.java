/*
 * Holds the view model reference and the title, description and status text views of the
 * apply-success screen for a concrete binding. That binding passes the views in through the
 * constructor and fills mViewModel.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.apply.ApplySuccessViewModel;

public abstract class AbstractApplySuccessBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ApplySuccessViewModel mViewModel;
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView statusText;

    /**
     * The views arrive already resolved from the layout; they are stored once here and never
     * reassigned.
     */
    protected AbstractApplySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView descText
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.statusText = statusText;
    }

}
