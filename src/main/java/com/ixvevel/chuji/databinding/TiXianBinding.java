/*
 * Gives code typed references to the withdrawal form's two inputs and three text views, plus two
 * bindable slots, the form's view model and the user record. Only the user record has an abstract
 * setter here, so a subclass must implement setUserInfo, while the view model slot is left for the
 * subclass to assign.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.bigv.TiXianViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * Base binding for the withdrawal form: captcha and bank card inputs, the masked phone, the bank name
 * and the get-code view.
 */
public abstract class TiXianBinding extends ViewDataBinding {
  protected TiXianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText captchaET, TextView phoneView, TextView bankNameView, TextView tvGetCode,
      EditText bankCardNumberET) {
    // Calls ViewDataBinding first, then stores the five views; two EditTexts and three TextViews
    // share types, so parameter order must match the subclass call exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaET = captchaET;
    this.phoneView = phoneView;
    this.bankNameView = bankNameView;
    this.tvGetCode = tvGetCode;
    this.bankCardNumberET = bankCardNumberET;
  }

  @Bindable
  protected TiXianViewModel mViewModel;

  /**
   * Second bindable slot alongside the view model, letting layout expressions read the user's
   * fields.
   */
  @Bindable
  protected UserInfoEntity mUserInfo;

  @NonNull
  public final EditText captchaET;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView bankNameView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText bankCardNumberET;

  /**
   * Argument is declared nullable, so an implementation has to handle a cleared user record.
   */
  public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);
}
