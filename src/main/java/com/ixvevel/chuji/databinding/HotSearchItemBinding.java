/*
 * Declares the single button view of a tag row and its two bindable variables: a HotSearch entry
 * and an item-click listener. HotSearchItemBindingImpl fills these in and reads them when binding
 * and on clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.search.HotSearch;
import com.ixvevel.chuji.widget.UIButton;

public abstract class HotSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final UIButton tagButton;

  @Bindable
  protected HotSearch mHotSearch;

  @Bindable
  protected OnItemClickListener mListener;

  protected HotSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton tagButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagButton = tagButton;
  }
}
