/*
 * Abstract binding base that stores four view references handed in by a concrete subclass, plus a
 * view model field that the subclass fills. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding, then stores the views in final fields.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.MyNormalViewModel;

import com.suke.widget.SwitchButton;

/**
 * Base binding for the user's "my" tab: the VIP days text and the do-not-disturb switch with
 * its two state layouts.
 */
public abstract class FragmentMyNormalBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the table ViewDataBinding keeps for observable fields. The subclass
   * passes the count of observables it tracks.
   */
  protected FragmentMyNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDisturbOff, LinearLayout layoutDisturbOn, SwitchButton switchDisturb,
      TextView tvVipDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDisturbOff = layoutDisturbOff;
    this.layoutDisturbOn = layoutDisturbOn;
    this.switchDisturb = switchDisturb;
    this.tvVipDays = tvVipDays;
  }

  @Bindable
  protected MyNormalViewModel viewModel;

  @NonNull
  public final LinearLayout layoutDisturbOff;

  @NonNull
  public final LinearLayout layoutDisturbOn;

  @NonNull
  public final SwitchButton switchDisturb;

  @NonNull
  public final TextView tvVipDays;
}
