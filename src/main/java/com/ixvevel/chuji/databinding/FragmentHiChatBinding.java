/*
 * Declares the hi-chat screen's views (a tab indicator, three icons, a title, a status bar spacer
 * and a view pager) as public final fields, plus a bindable HiChatViewModel that the subclass
 * fills and binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.hichat.HiChatViewModel;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public abstract class FragmentHiChatBinding extends ViewDataBinding {
  @NonNull
  public final FixedIndicatorView indicator;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SViewPager viewPager;

  @Bindable
  protected HiChatViewModel viewModel;

  /**
   * Receives the looked-up views from the subclass in a fixed order and stores each one; the local
   * field count goes to the base class.
   */
  protected FragmentHiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedIndicatorView indicator, ImageView ivLeft, ImageView ivMiddle, ImageView ivRight,
      TextView tvTitle, View statusBarView, SViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }
}
