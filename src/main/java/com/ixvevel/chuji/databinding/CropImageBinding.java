/*
 * Declares the abstract binding for an image-crop screen. It exposes the layout's ClipImageLayout
 * and a bindable CropImageViewModel for a subclass to bind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.crop.CropImageViewModel;
import com.ixvevel.chuji.widget.crop.ClipImageLayout;

public abstract class CropImageBinding extends ViewDataBinding {
  @NonNull
  public final ClipImageLayout clipImage;

  @Bindable
  protected CropImageViewModel viewModel;

  /**
   * Forwards the component, root and observable-field count to ViewDataBinding and stores the clip
   * view.
   */
  protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClipImageLayout clipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipImage = clipImage;
  }

}
