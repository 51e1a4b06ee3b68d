package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel;

/**
 * Base binding for the big-V info form: the birth, height, online time and weight texts that the
 * pickers fill in.
 */
public abstract class BigVInfoBinding extends ViewDataBinding {
  /**
   * Called only by the generated subclass with the four picker texts in this order.
   */
  protected BigVInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBirth, TextView tvHeight, TextView tvTime, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBirth = tvBirth;
    this.tvHeight = tvHeight;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  /**
   * The only layout variable; no setter is declared in this class.
   */
  @Bindable
  protected BigVInfoViewModel viewModel;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;
}
