/*
 * Gives code typed, final references to the toolbar's views and a bindable BaseViewModel slot,
 * which a subclass fills through setViewModel. No listeners or text logic live here; callers
 * change the views directly through these fields.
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

/**
 * Base binding for the simple toolbar layout: title, right text and right image.
 */
public abstract class SimpleToolbarDataBinding extends ViewDataBinding {
  /**
   * Stores each view in parameter order after calling ViewDataBinding. Five of the six views share
   * ImageView or TextView types, so swapping two of one type still compiles but wires the wrong
   * view; caller and signature must change together.
   */
  protected SimpleToolbarDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView closeImage, ImageView rightImage, TextView leftText,
      TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.closeImage = closeImage;
    this.rightImage = rightImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Bindable
  protected BaseViewModel viewModel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses must implement this; the argument is declared nullable, so an implementation has to
   * cope with null.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
