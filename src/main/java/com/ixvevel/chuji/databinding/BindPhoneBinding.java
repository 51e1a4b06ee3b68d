/*
 * Declares the views of a phone-binding form: two text inputs, confirm and cancel buttons, and the
 * bindable BindPhoneViewModel that a subclass reads when it fills these views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.bindphone.BindPhoneViewModel;

public abstract class BindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final EditText phoneEdit;

    @Bindable
    protected BindPhoneViewModel mViewModel;

    /**
     * Subclasses pass in views they have already located; each view field is final, so it is set
     * only here.
     */
    protected BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
    , EditText codeEdit, EditText phoneEdit, TextView bindMobileConfirm, TextView cancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.confirmButton = bindMobileConfirm;
        this.cancelButton = cancel;
    }

    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;

}
