/*
 * Abstract data-binding base for an anchor tag row. It holds the bound tag entity and the click
 * handler as bindable fields, which the concrete subclass reads when it rebinds and when the row
 * is clicked.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;

public abstract class AnchorTagBinding extends ViewDataBinding {
  @Bindable
  protected AnchorTagEntity tag;

  @Bindable
  protected OnItemClickListener handler;

  protected AnchorTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
