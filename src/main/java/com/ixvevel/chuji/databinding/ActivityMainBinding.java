/*
 * Holds typed, final references to the main screen's content frame and bottom tab bar, plus a
 * bindable view model field that a subclass writes.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.module_base.base.BaseViewModel;
import com.samluys.tablib.QFBottomTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final QFBottomTabLayout bottomTabLayout;

  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Passes the local field count to the base class and keeps the view instances the subclass
   * looked up.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, QFBottomTabLayout bottomTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.bottomTabLayout = bottomTabLayout;
  }
}
