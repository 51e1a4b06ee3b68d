/*
 * Abstract binding base for one list row with three images and two texts. Its only bindable
 * variable is the row's entity. A subclass locates the views and passes them to the constructor,
 * which gives the framework arguments to ViewDataBinding before storing the views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.my.IncomeDetailEntity;

/**
 * Base binding for one row of the income details list.
 */
public abstract class IncomeDetailBaseBinding extends ViewDataBinding {
  /**
   * The three ImageViews come first and the two TextViews after. Callers must keep this order,
   * since views of the same type can be swapped without a compile error.
   */
  protected IncomeDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserType, ImageView ivAvatar, ImageView ivVipFrame, TextView tvMoney,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserType = ivUserType;
    this.ivAvatar = ivAvatar;
    this.ivVipFrame = ivVipFrame;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
  }

  /**
   * The entity a subclass reads to fill the row views.
   */
  @Bindable
  protected IncomeDetailEntity incomeDetail;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipFrame;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;
}
