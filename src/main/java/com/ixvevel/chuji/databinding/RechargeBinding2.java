/*
 * Abstract base for a recharge option binding. It exposes the first-charge text view and the
 * diamond text view to callers, and holds the bindable RechargeEntity and the OnItemClickListener
 * handler that subclasses read when binding and on clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.my.RechargeEntity;

public abstract class RechargeBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView diamondView;
    @NonNull
    public final TextView firstMoneyView;
    @Bindable
    protected RechargeEntity mRecharge;
    @Bindable
    protected OnItemClickListener mHandler;

    protected RechargeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstMoneyView, TextView diamondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstMoneyView = firstMoneyView;
        this.diamondView = diamondView;
    }
}
