/*
 * Declares the bindable state for one bank row, a BankListEntity and an OnItemClickListener, with
 * no public view fields.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.my.BankListEntity;

public abstract class BankListBinding2 extends ViewDataBinding {
  @Bindable
  protected BankListEntity bankList;

  @Bindable
  protected OnItemClickListener listener;

  /**
   * Passes zero-field layouts straight to ViewDataBinding.
   */
  protected BankListBinding2(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
