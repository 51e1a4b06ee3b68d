/*
 * Base type for a single-photo item: it keeps the photoImage view that a subclass constructor
 * passes in. It also holds the bindable collectPhoto and listener fields, which subclass setters
 * assign and subclass binding code reads.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.collect.CollectPhotoEntity;

public abstract class CollectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImage;

  @Bindable
  protected CollectPhotoEntity collectPhoto;

  @Bindable
  protected OnItemClickListener listener;

  protected CollectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is final and set once here, so it stays fixed for the binding's life.
    this.photoImage = photoImage;
  }
}
