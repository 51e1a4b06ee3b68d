/*
 * Keeps the views of the change-phone layout, including the two step layouts layoutOldPhone and
 * layoutNewPhone, plus the viewModel variable. The constructor stores each view handed in by a
 * concrete binding. Screens read the three EditTexts and show or hide the step views through these
 * fields.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel;

/**
 * Base binding for changing the bound phone: the old-phone verify step and the new-phone bind step,
 * with their inputs, step labels and send-code views.
 */
public abstract class ChangePhoneBinding extends ViewDataBinding {
  /**
   * Three EditTexts followed by a long run of other views are matched by position, so the argument
   * order alone fixes which input lands in checkCaptchaEdit, newPhoneEdit and captchaEdit.
   */
  protected ChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText checkCaptchaEdit, EditText newPhoneEdit, EditText captchaEdit, TextView phoneText,
      LinearLayout layoutNewPhone, LinearLayout layoutOldPhone, RelativeLayout rlConfirm,
      RelativeLayout rlVerify, TextView tvComplete, TextView tvStepBind, TextView rlSendNewCaptcha,
      TextView tvNext, TextView tvStepVerify, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCaptchaEdit = checkCaptchaEdit;
    this.newPhoneEdit = newPhoneEdit;
    this.captchaEdit = captchaEdit;
    this.phoneText = phoneText;
    this.layoutNewPhone = layoutNewPhone;
    this.layoutOldPhone = layoutOldPhone;
    this.rlConfirm = rlConfirm;
    this.rlVerify = rlVerify;
    this.tvComplete = tvComplete;
    this.tvStepBind = tvStepBind;
    this.rlSendNewCaptcha = rlSendNewCaptcha;
    this.tvNext = tvNext;
    this.tvStepVerify = tvStepVerify;
    this.tvSendCode = tvSendCode;
  }

  @Bindable
  protected ChangePhoneViewModel viewModel;

  /**
   * checkCaptchaEdit and captchaEdit are separate EditTexts, each with its own text, so reading
   * the wrong one yields the other input's code.
   */
  @NonNull
  public final EditText checkCaptchaEdit;

  @NonNull
  public final EditText newPhoneEdit;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout layoutNewPhone;

  @NonNull
  public final LinearLayout layoutOldPhone;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStepBind;

  /**
   * Typed TextView despite the rl prefix, unlike rlConfirm and rlVerify, which are
   * RelativeLayouts.
   */
  @NonNull
  public final TextView rlSendNewCaptcha;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStepVerify;

  @NonNull
  public final TextView tvSendCode;
}
