/*
 * Abstract binding base for a points page. It holds fourteen views in public final fields and two
 * bindable variables: a view model and a user info entity. A subclass finds the views and passes
 * them to the constructor after the ViewDataBinding call. setUserInfo is abstract, so any concrete
 * subclass must supply the setter that stores mUserInfo and triggers a rebind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.MyPointsViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * Base binding for the points page: header, avatar, level texts and the progress bar with its count.
 */
public abstract class MyPointsBinding extends ViewDataBinding {
  /**
   * The fourteen views are in a fixed order. Same-typed neighbours, such as the ImageViews,
   * LinearLayouts and TextViews, can be swapped without a compile error.
   */
  protected MyPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHeader, LinearLayout full, ImageView ivBack, ImageView ivHeader,
      LinearLayout llContent, LinearLayout llLevel, ProgressBar pbProgress,
      RelativeLayout rlToolbar, TextView tvLevelRule, TextView tvNickname, TextView tvPointsLevel,
      TextView tvPointsCount, TextView tvTitle, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHeader = flHeader;
    this.full = full;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.llLevel = llLevel;
    this.pbProgress = pbProgress;
    this.rlToolbar = rlToolbar;
    this.tvLevelRule = tvLevelRule;
    this.tvNickname = tvNickname;
    this.tvPointsLevel = tvPointsLevel;
    this.tvPointsCount = tvPointsCount;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Uses the m prefix; a subclass setter writes it.
   */
  @Bindable
  protected MyPointsViewModel mViewModel;

  /**
   * A second bindable variable, which lets user data be set apart from the view model.
   */
  @Bindable
  protected UserInfoEntity mUserInfo;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final LinearLayout full;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLevel;

  /**
   * The bar's progress and the count text beside it are separate views and must be updated
   * together.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvLevelRule;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPointsLevel;

  @NonNull
  public final TextView tvPointsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View typed as View, not a subclass.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Only this setter is declared here; a matching view model setter, if any, belongs to the
   * subclass. Null is allowed.
   */
  public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);
}
