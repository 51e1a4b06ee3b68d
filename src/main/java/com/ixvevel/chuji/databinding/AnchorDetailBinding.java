/*
 * Declares the view references and two bound variables shared by concrete bindings of the anchor
 * media layout. A subclass looks up each view and hands it to the constructor, which keeps it in a
 * public final field that screens use directly. The subclass also implements setAnchor for the
 * anchorInfo variable.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.ui.anchor.AnchorMediaViewModel;
import com.ixvevel.chuji.widget.UIButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Base binding for the anchor media page: the collapsing header with avatar and follow state, the
 * title bars, and the tab indicator with its pager.
 */
public abstract class AnchorDetailBinding extends ViewDataBinding {
  /**
   * Views are matched by position only; many share a type, so a reordered argument compiles and
   * silently binds the wrong view. _localFieldCount goes to ViewDataBinding, which uses it to size
   * its table of observed fields.
   */
  protected AnchorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout rootLayout, FixedIndicatorView indicatorView, FrameLayout headerLayout,
      ImageView ivBack, ImageView blurAvatarImage, ImageView avatarImage, ImageView backImage,
      LinearLayout backLayout, LinearLayout chatLayout, LinearLayout llMiddle,
      RelativeLayout collapsedTitleBar, Toolbar titleBar, RelativeLayout expandedTitleBar,
      TextView nicknameText, TextView chatStatusText, TextView titleNicknameText,
      TextView followedView, UIButton followView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.blurAvatarImage = blurAvatarImage;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.chatLayout = chatLayout;
    this.llMiddle = llMiddle;
    this.collapsedTitleBar = collapsedTitleBar;
    this.titleBar = titleBar;
    this.expandedTitleBar = expandedTitleBar;
    this.nicknameText = nicknameText;
    this.chatStatusText = chatStatusText;
    this.titleNicknameText = titleNicknameText;
    this.followedView = followedView;
    this.followView = followView;
    this.viewPager = viewPager;
  }

  @Bindable
  protected AnchorInfoData anchorInfo;

  /**
   * No abstract setter is declared for this variable here, unlike anchorInfo, so only a subclass
   * assigns it.
   */
  @Bindable
  protected AnchorMediaViewModel mediaViewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FixedIndicatorView indicatorView;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * ivBack and backImage are two separate ImageViews, so code must pick the right one by field.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView blurAvatarImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout collapsedTitleBar;

  /**
   * A Toolbar, kept apart from the two RelativeLayout title bars collapsedTitleBar and
   * expandedTitleBar.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final RelativeLayout expandedTitleBar;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView chatStatusText;

  @NonNull
  public final TextView titleNicknameText;

  @NonNull
  public final TextView followedView;

  /**
   * A UIButton, while followedView is a plain TextView, so the two follow views are different
   * widget types.
   */
  @NonNull
  public final UIButton followView;

  @NonNull
  public final ViewPager viewPager;

  public abstract void setAnchor(@Nullable AnchorInfoData anchorInfo);
}
