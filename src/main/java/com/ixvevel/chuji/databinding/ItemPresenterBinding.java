/*
 * Declares a single bindable ListItem variable, presenter, and no public views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.ListItem;

public abstract class ItemPresenterBinding extends ViewDataBinding {
  @Bindable
  protected ListItem presenter;

  /**
   * Zero tracked fields are passed to ViewDataBinding.
   */
  protected ItemPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
