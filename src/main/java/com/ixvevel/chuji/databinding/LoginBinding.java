/*
 * Abstract binding base for a screen whose only referenced view is one FrameLayout container, with
 * a view model typed as the shared BaseViewModel.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.module_base.base.BaseViewModel;

/**
 * Base binding for the login screen: the container that holds the login fragments.
 */
public abstract class LoginBinding extends ViewDataBinding {
  /**
   * The subclass passes the container found in its layout.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * BaseViewModel, so any view model extending it can be set.
   */
  @Bindable
  protected BaseViewModel viewModel;

  @NonNull
  public final FrameLayout flContainer;
}
