/*
 * Gives code typed, final references to the VIP page's views (two UIButtons, three images, three
 * RelativeLayouts, five texts and a plain View) plus a bindable VipViewModel slot. A subclass
 * resolves the views from the layout and passes them to the constructor; nothing here reacts to
 * the model or changes the views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.vip.VipViewModel;
import com.ixvevel.chuji.widget.UIButton;

/**
 * Base binding for the VIP page: the two open buttons, avatar, tips and the permission rows.
 */
public abstract class VipBaseBinding extends ViewDataBinding {
  /**
   * Calls ViewDataBinding first, then stores fourteen views in parameter order. Several share a
   * type, three ImageViews, three RelativeLayouts and five TextViews, so a swap between two of
   * them still compiles but wires the wrong view; caller and signature must change together.
   */
  protected VipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnOpenVipOne, UIButton btnOpenVipTwo, ImageView ivExit, ImageView ivAvatar,
      ImageView ivTag, RelativeLayout rlToolbar, RelativeLayout rvName, RelativeLayout rvPermission,
      TextView tvNonVipTip, TextView tvSubtitle, TextView tvPermission, TextView tvTitle,
      TextView tvVipDays, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenVipOne = btnOpenVipOne;
    this.btnOpenVipTwo = btnOpenVipTwo;
    this.ivExit = ivExit;
    this.ivAvatar = ivAvatar;
    this.ivTag = ivTag;
    this.rlToolbar = rlToolbar;
    this.rvName = rvName;
    this.rvPermission = rvPermission;
    this.tvNonVipTip = tvNonVipTip;
    this.tvSubtitle = tvSubtitle;
    this.tvPermission = tvPermission;
    this.tvTitle = tvTitle;
    this.tvVipDays = tvVipDays;
    this.vStatusBar = vStatusBar;
  }

  /**
   * No setter is declared in this class, so a subclass must assign the model.
   */
  @Bindable
  protected VipViewModel mViewModel;

  @NonNull
  public final UIButton btnOpenVipOne;

  @NonNull
  public final UIButton btnOpenVipTwo;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTag;

  /**
   * The three RelativeLayouts are containers; hiding one hides every child inside it.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rvName;

  @NonNull
  public final RelativeLayout rvPermission;

  @NonNull
  public final TextView tvNonVipTip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDays;

  /**
   * Typed as plain View, so only generic View methods such as size and visibility apply to it.
   */
  @NonNull
  public final View vStatusBar;
}
