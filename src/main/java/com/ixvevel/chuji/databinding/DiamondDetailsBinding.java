/*
 * Base type for a diamond-details row: it keeps the rootLayout view passed in by a subclass
 * constructor and a bindable diamondDetails field for subclass binding code to fill and read.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.my.DiamondDetailsEntity;

public abstract class DiamondDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected DiamondDetailsEntity diamondDetails;

  protected DiamondDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
