/*
 * Abstract data-binding base for an evaluate tag row. It keeps the tag entity and the click
 * handler as protected bindable fields, which the concrete subclass sets, rebinds from and passes
 * on to clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity;

public abstract class EvaluateTagBinding extends ViewDataBinding {
  @Bindable
  protected EvaluateTagEntity tag;

  @Bindable
  protected OnItemClickListener handler;

  protected EvaluateTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
