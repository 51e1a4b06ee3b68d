/*
 * Declares the views and the bound BaseViewModel shared by toolbar layouts, leaving to subclasses
 * how a new model is stored and rebound.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.module_base.base.BaseViewModel;

public abstract class ToolbarDataBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses write this in setViewModel and read it in their binding pass; null is allowed.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * _localFieldCount is passed on as the number of observable slots a subclass may register;
   * TitleBarDataBinding passes 5. The views are stored exactly as given.
   */
  protected ToolbarDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView leftImage, ImageView closeImage, ImageView rightImage,
      TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.leftImage = leftImage;
    this.closeImage = closeImage;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
