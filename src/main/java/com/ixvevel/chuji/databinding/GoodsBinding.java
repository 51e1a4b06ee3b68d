/*
 * Declares a binding with one UIButton view and a bindable GoodsBean variable, the button being
 * fixed when the binding is built.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.widget.UIButton;

public abstract class GoodsBinding extends ViewDataBinding {
  @NonNull
  public final UIButton button;

  @Bindable
  protected AnchorInfoData.GoodsBean goods;

  protected GoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
