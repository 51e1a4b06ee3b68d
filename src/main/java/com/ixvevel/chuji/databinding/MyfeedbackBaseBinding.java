/*
 * Holds the MyfeedbackEntity for a subclass to bind. The field is protected so the subclass setter
 * can assign it before requesting a rebind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.my.MyfeedbackEntity;

public abstract class MyfeedbackBaseBinding extends ViewDataBinding {

    @Bindable
    protected MyfeedbackEntity feedback;

    protected MyfeedbackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
