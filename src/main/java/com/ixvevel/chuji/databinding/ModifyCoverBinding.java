/*
 * Abstract binding base for a cover editor with five image slots, numbered 0 to 4. Only slots 1 to
 * 4 have a RelativeLayout wrapper, so slot 0 is reached through its ImageView alone. A subclass
 * passes the eleven views to the constructor, which sets up ViewDataBinding and then stores them.
 * The view model is the only bindable variable.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.mediainfo.ModifyCoverViewModel;

/**
 * Base binding for the cover editor: the main cover slot and four small slots with their images.
 */
public abstract class ModifyCoverBinding extends ViewDataBinding {
  /**
   * The images come first (slots 0–4), then the wrapper layouts (slots 1–4), then two texts. Keep
   * the index order when passing them, because every image and every layout shares its type.
   */
  protected ModifyCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSlot0, ImageView ivSlot1, ImageView ivSlot2, ImageView ivSlot3, ImageView ivSlot4,
      RelativeLayout layoutSlot1, RelativeLayout layoutSlot2, RelativeLayout layoutSlot3,
      RelativeLayout layoutSlot4, TextView tvSlotHint, TextView tvCoverTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSlot0 = ivSlot0;
    this.ivSlot1 = ivSlot1;
    this.ivSlot2 = ivSlot2;
    this.ivSlot3 = ivSlot3;
    this.ivSlot4 = ivSlot4;
    this.layoutSlot1 = layoutSlot1;
    this.layoutSlot2 = layoutSlot2;
    this.layoutSlot3 = layoutSlot3;
    this.layoutSlot4 = layoutSlot4;
    this.tvSlotHint = tvSlotHint;
    this.tvCoverTitle = tvCoverTitle;
  }

  /**
   * Written by a subclass setter and announced through notifyPropertyChanged.
   */
  @Bindable
  protected ModifyCoverViewModel viewModel;

  /**
   * Slot 0 has no wrapper field, unlike slots 1 to 4.
   */
  @NonNull
  public final ImageView ivSlot0;

  @NonNull
  public final ImageView ivSlot1;

  @NonNull
  public final ImageView ivSlot2;

  @NonNull
  public final ImageView ivSlot3;

  @NonNull
  public final ImageView ivSlot4;

  @NonNull
  public final RelativeLayout layoutSlot1;

  @NonNull
  public final RelativeLayout layoutSlot2;

  @NonNull
  public final RelativeLayout layoutSlot3;

  @NonNull
  public final RelativeLayout layoutSlot4;

  /**
   * Hint text shared by the slots, with one TextView for all of them.
   */
  @NonNull
  public final TextView tvSlotHint;

  @NonNull
  public final TextView tvCoverTitle;
}
