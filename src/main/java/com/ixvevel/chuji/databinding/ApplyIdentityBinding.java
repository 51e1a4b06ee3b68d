/*
 * Declares the six views and the view-model variable for the identity check layout.
 * FragmentApplyIdentityBinding fills the views from its bindings array and drives them from
 * ApplyIdentifyViewModel.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.apply.ApplyIdentifyViewModel;

/**
 * Base binding for the identity check form: the three ID photos and their upload progress bars.
 */
public abstract class ApplyIdentityBinding extends ViewDataBinding {
  /**
   * The subclass passes the images from binding slots 4, 6 and 8 and the progress bars from slots
   * 11 to 13.
   */
  protected ApplyIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frontImage, ImageView backImage, ImageView handImage, ProgressBar frontProgress,
      ProgressBar backProgress, ProgressBar handProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.handImage = handImage;
    this.frontProgress = frontProgress;
    this.backProgress = backProgress;
    this.handProgress = handProgress;
  }

  /**
   * Assigned through FragmentApplyIdentityBinding.setViewModel, which also flags and requests the
   * rebind.
   */
  @Bindable
  protected ApplyIdentifyViewModel viewModel;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final ProgressBar frontProgress;

  @NonNull
  public final ProgressBar backProgress;

  @NonNull
  public final ProgressBar handProgress;
}
