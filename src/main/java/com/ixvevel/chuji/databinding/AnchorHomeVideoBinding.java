/*
 * Holds the views and bindable variables for a video tile: two image views fixed at construction,
 * plus a video entity and a click listener that start null until AnchorHomeVideoBindingImpl's
 * setters assign them.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorHomeVideo;

public abstract class AnchorHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @Bindable
  protected AnchorHomeVideo video;

  @Bindable
  protected OnItemClickListener listener;

  /**
   * The two views arrive already located in the inflated layout and never change afterwards.
   */
  protected AnchorHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playIcon = playIcon;
  }
}
