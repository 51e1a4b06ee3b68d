/*
 * Abstract base for the signature screen's binding: it holds the editSign view and the @Bindable
 * view model that ModifySignBindingImpl fills in and binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.mediainfo.ModifySignViewModel;

public abstract class ModifySignBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSign;

  @Bindable
  protected ModifySignViewModel viewModel;

  protected ModifySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSign = editSign;
  }
}
