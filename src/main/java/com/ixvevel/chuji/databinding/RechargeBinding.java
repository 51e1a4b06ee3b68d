/*
 * Holds the views of a recharge screen as public final fields (submit button, agreement checkbox,
 * recharge list and a text view), plus a bindable RechargeViewModel for a concrete subclass to
 * bind. The constructor hands the component, root and local-field count to ViewDataBinding and
 * stores each view once.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.pay.RechargeViewModel;
import com.ixvevel.chuji.widget.UIButton;

public abstract class RechargeBinding extends ViewDataBinding {

    @NonNull
    public final UIButton submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final RecyclerView rechargeList;

    @NonNull
    public final TextView diamondText;

    /**
     * Protected so the subclass setter can assign it.
     */
    @Bindable
    protected RechargeViewModel viewModel;

    protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UIButton submitButton
        , CheckBox agreeCheckBox
        , RecyclerView rechargeList
        , TextView diamondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.rechargeList = rechargeList;
        this.diamondText = diamondText;
    }
}
