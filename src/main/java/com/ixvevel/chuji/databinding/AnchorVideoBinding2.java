package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorVideoEntity;

/**
 * Base for the anchor video item layout, exposing the image and the pay text view.
 */
public abstract class AnchorVideoBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView payText;

  /**
   * Bindable variable id 3; only its videoimage value is shown.
   */
  @Bindable
  protected AnchorVideoEntity video;

  @Bindable
  protected OnItemClickListener listener;

  /**
   * payText is kept as a field here, but no expression in the binding sets its text.
   */
  protected AnchorVideoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView payText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.payText = payText;
  }
}
