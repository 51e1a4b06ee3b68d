/*
 * Abstract base for the phone login screen's binding. It keeps the avatar image, two EditTexts and
 * two TextViews handed to its constructor, along with the PhoneLoginViewModel set by a subclass.
 * The subclass passes the number of observable fields it watches through to ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.login.PhoneLoginViewModel;
import com.ixvevel.chuji.widget.CustomRoundAngleImageView;

public abstract class PhoneLoginBinding extends ViewDataBinding {

    @NonNull
    public final CustomRoundAngleImageView ivAvatar;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvLogin;
    /**
     * Bindable, so the setter can report its change through notifyPropertyChanged.
     */
    @Bindable
    protected PhoneLoginViewModel viewModel;

    protected PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomRoundAngleImageView ivAvatar
            , EditText etAccount
            , EditText etPassword
            , TextView tvRegister
            , TextView tvLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.tvRegister = tvRegister;
        this.tvLogin = tvLogin;
    }

}
