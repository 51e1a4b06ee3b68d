/*
 * Holds the balance layout's five views and two bound variables. A subclass supplies the views
 * through the constructor and implements setUserInfo, leaving viewModel for it to assign itself.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.details.BalanceViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * Base binding for the balance screen: the four status layouts that switch with the sign and
 * review state, the rule text, and the userInfo and viewModel variables.
 */
public abstract class BalanceBinding extends ViewDataBinding {
  /**
   * The four LinearLayouts are positional parameters of one type, so their order alone decides
   * which field each lands in.
   */
  protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout signedLayout, LinearLayout statusFourLayout, LinearLayout unsignedLayout,
      LinearLayout statusThreeLayout, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signedLayout = signedLayout;
    this.statusFourLayout = statusFourLayout;
    this.unsignedLayout = unsignedLayout;
    this.statusThreeLayout = statusThreeLayout;
    this.tvRule = tvRule;
  }

  @Bindable
  protected BalanceViewModel viewModel;

  @Bindable
  protected UserInfoEntity userInfo;

  @NonNull
  public final LinearLayout signedLayout;

  @NonNull
  public final LinearLayout statusFourLayout;

  @NonNull
  public final LinearLayout unsignedLayout;

  @NonNull
  public final LinearLayout statusThreeLayout;

  @NonNull
  public final TextView tvRule;

  /**
   * Null is allowed by the annotation, so whatever binds the status layouts must handle a missing
   * user.
   */
  public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);
}
