/*
 * Abstract base for a settings screen binding. It exposes three switch buttons and holds the view
 * model; the subclass attaches one of the view model's Boolean commands to each switch.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.warn.WarnSettingViewModel;
import com.suke.widget.SwitchButton;

public abstract class WarnSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final SwitchButton switchThird;

  /**
   * The subclass also passes this to the included toolbar binding.
   */
  @Bindable
  protected WarnSettingViewModel viewModel;

  protected WarnSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchFirst, SwitchButton switchSecond, SwitchButton switchThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
  }
}
