/*
 * Declares an abstract data-binding base for a view that shows one cash record. It holds a
 * bindable CashEntity and its Integer index, which subclasses set and read when they rebind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.my.CashEntity;

public abstract class CashDetailBinding extends ViewDataBinding {

    @Bindable
    protected CashEntity cashEntity;
    @Bindable
    protected Integer cashIndex;

    protected CashDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
