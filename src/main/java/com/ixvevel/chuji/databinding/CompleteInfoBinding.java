/*
 * Declares typed references to the views of a form layout: two radio buttons inside a radio group,
 * three text inputs, a portrait image, a row container and two clickable text views.
 * CompleteInfoBindingImpl fills these from the inflated layout and binds them to the view model
 * field.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.login.CompleteInfoViewModel;

public abstract class CompleteInfoBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final LinearLayout llMobileGone;
    @NonNull
    public final RadioGroup rgSex;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvSkip;


    /**
     * Stores the views after ViewDataBinding records the root and the local field count. The
     * argument order must match the casts the subclass makes from its bindings array.
     */
    protected CompleteInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                  RadioButton rbMale, RadioButton rbFemale, EditText etName, EditText etEmail, EditText etMobile,
                                  ImageView ivPortrait, LinearLayout llMobileGone, RadioGroup rgSex, TextView tvSubmit,
                                  TextView tvSkip) {
        super(bindingComponent, root, localFieldCount);
        this.rbMale = rbMale;
        this.rbFemale = rbFemale;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.ivPortrait = ivPortrait;
        this.llMobileGone = llMobileGone;
        this.rgSex = rgSex;
        this.tvSubmit = tvSubmit;
        this.tvSkip = tvSkip;
    }

    /**
     * Set by the subclass's setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected CompleteInfoViewModel mViewModel;

}
